package app.dialog

import android.content.DialogInterface

/** The one button of a confirm dialog: it closes the dialog; [code] tells which screen made it. */
class ConfirmDialogAction(private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
