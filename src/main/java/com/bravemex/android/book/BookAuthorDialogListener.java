/*
 * Dialog button listener for the author screen: any click finishes the activity, since mode 0 and
 * every other mode take the same path.
 */
package com.bravemex.android.book;

import android.content.DialogInterface;

public final class BookAuthorDialogListener implements DialogInterface.OnClickListener {
    public final BookAuthorActivity activity;
    public final int mode;

    public BookAuthorDialogListener(BookAuthorActivity a, int mode) {
        this.mode = mode;
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
        default: {
            activity.finish();
            return;
        }

        case 0: {
            activity.finish();
            return;
        }}
    }
}
