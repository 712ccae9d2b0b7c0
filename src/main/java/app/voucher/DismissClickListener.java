/*
 * Dialog button listener that dismisses the dialog only when it was built with true; with false
 * the click is ignored here.
 */
package app.voucher;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final boolean dismissOnClick;

    public DismissClickListener(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
