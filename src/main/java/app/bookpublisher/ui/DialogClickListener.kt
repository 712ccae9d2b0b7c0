package app.bookpublisher.ui

import android.content.DialogInterface

/** A dialog button that runs [action] (the group screen's retry of its banner book). */
class DialogClickListener(val action: Function0<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.invoke()
    }
}
