package app.download

import android.content.Context
import android.content.DialogInterface
import app.core3.AppUtils

/**
 * Dialog button listener; kind tells what the button does with target.
 */
class DialogActionListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // The session ended on the server: the app starts again from the loader.
            10 -> AppUtils.openAppLoader(target as Context)
        }
    }
}
