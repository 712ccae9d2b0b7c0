package app.core3;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel listener of the reader's offer dialogs. Kind 2 (the free-subscription offer of a locked
 * article): declining the offer leaves nothing to read, so the article screen closes.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final int kind;

    public CancelListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (kind == 2) {
            activity.finish();
        }
    }
}
