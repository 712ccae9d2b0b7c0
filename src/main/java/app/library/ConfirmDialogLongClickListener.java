/*
 * Shows a confirmation dialog on a long press, themed and built with the host adapter's context.
 * The positive button runs the supplied click listener and the negative button only dismisses.
 */
package app.library;

import android.content.DialogInterface;
import android.view.View;

import com.bravemex.android.R;

import androidx.appcompat.app.AlertDialog.Builder;

public final class ConfirmDialogLongClickListener implements View.OnLongClickListener {
    public final String message;
    public final DialogInterface.OnClickListener listener;
    public final LibraryZineAdapter host;

    public ConfirmDialogLongClickListener(LibraryZineAdapter zineAdapter, String s, DialogInterface.OnClickListener listener) {
        this.host = zineAdapter;
        this.message = s;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        Builder builder = new Builder(host.context, R.style.Widget_MyTheme_Dialog);
        builder.setMessage(message);
        builder.setPositiveButton("Ya", listener);
        builder.setNegativeButton("Tidak", null);
        builder.show();
        // Returning true marks the long press as consumed, so the view does not also treat it as a
        // normal click.
        return true;
    }
}
