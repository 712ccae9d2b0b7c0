/*
 * Handles a dialog button for an OfflineActivity. With kind 0, a logged-in member only has the
 * dialog dismissed and stays on the screen, while a guest has the activity finished. Every other
 * kind finishes the activity regardless of login.
 */
package app.main;

import android.content.DialogInterface;

import com.bravemex.android.OfflineActivity;
import com.bravemex.util.MyMember;

public final class OfflineDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final OfflineActivity activity;

    public OfflineDialogListener(OfflineActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OfflineActivity thiz = activity;
        switch (kind) {
            case 0: {
                if (MyMember.isLoggedIn()) {
                    dialogInterface.dismiss();
                } else {
                    thiz.finish();
                }
                break;
            }
            default: {
                thiz.finish();
            }
        }
    }
}
