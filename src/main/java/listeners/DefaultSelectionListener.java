package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button handler; kind selects what the button does to target. Kind 14: the legacy
 * library could not open its database, so the screen closes.
 */
public final class DefaultSelectionListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public DefaultSelectionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 14) {
            dialog.dismiss();
            ((Activity) target).finish();
        }
    }
}
