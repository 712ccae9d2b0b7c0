// Placeholder until HUB brings app/alvinor/member/DialogClickHandler.java
package app.alvinor.member;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public DialogClickHandler(int n, Object owner, Object payload) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
