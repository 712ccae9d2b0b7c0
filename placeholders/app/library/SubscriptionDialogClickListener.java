// Placeholder until HUB brings app/library/SubscriptionDialogClickListener.java
package app.library;

import android.content.DialogInterface;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public SubscriptionDialogClickListener(Object target, long id, int type) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
