// Placeholder until HUB brings app/download/DismissDialogListener.kt
package app.download

import android.content.DialogInterface

class DismissDialogListener(private val int: Int) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface?, which: Int) {}
}
