// Placeholder until HUB brings app/newspaper/listener/DismissDialogListener.kt
package app.newspaper.listener

import android.content.DialogInterface

class DismissDialogListener(private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
