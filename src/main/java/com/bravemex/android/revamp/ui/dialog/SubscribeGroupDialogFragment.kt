package com.bravemex.android.revamp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.HtmlUtils
import com.bravemex.android.R

/**
 * The group-subscription offer of a publisher: its name ("title") and the offer text ("desc",
 * HTML) from the arguments.
 */
class SubscribeGroupDialogFragment(val kind: Int = 0) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        return AlertDialog.Builder(requireContext(), R.style.Widget_MyTheme_Dialog)
            .setTitle(args.getString("title", ""))
            .setMessage(HtmlUtils.fromHtml(args.getString("desc", "")))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
