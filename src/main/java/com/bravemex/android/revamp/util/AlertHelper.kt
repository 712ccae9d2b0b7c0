package com.bravemex.android.revamp.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Message dialogs of the revamp screens. */
object AlertHelper {

    /** Shows title and message with one button; tapping it closes the dialog and runs onPositive. */
    fun dialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String = context.getString(android.R.string.ok),
        onPositive: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            .show()
    }
}
