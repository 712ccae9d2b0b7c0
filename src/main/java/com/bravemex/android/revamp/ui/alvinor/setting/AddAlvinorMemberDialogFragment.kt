/*
 * A dialog fragment whose binding is built by DialogAddAlvinorMemberInflater and whose two buttons
 * each get an AddMemberDialogClickListener, with 0 for the positive button and 1 for the negative
 * one.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DialogButtonsBinding
import app.util.function.Callback3
import app.alvinor.member.AddMemberDialogClickListener
import app.alvinor.member.DialogAddAlvinorMemberInflater
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.base.BaseDialogFragment

class AddAlvinorMemberDialogFragment : BaseDialogFragment<DialogButtonsBinding>() {

    /**
     * Callback3 passes untyped arguments, so any other argument types throw ClassCastException;
     * the parent may be null.
     */
    override val bindingInflater = Callback3 { inflater, parent, attach -> DialogAddAlvinorMemberInflater(inflater as LayoutInflater, parent as ViewGroup?, attach as Boolean) }

    override fun initViews() {

    }

    override fun setupListeners() {
        binding.positiveButton.setOnSafeClickListener(AddMemberDialogClickListener(this, 0))
        binding.negativeButton.setOnSafeClickListener(AddMemberDialogClickListener(this, 1))
    }
}
