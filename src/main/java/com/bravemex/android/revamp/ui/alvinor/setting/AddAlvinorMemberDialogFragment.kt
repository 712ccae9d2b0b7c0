package com.bravemex.android.revamp.ui.alvinor.setting

import app.binding.DialogButtonsBinding
import app.alvinor.member.AddMemberDialogClickListener
import app.alvinor.member.DialogAddAlvinorMemberInflater
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.base.BaseDialogFragment

class AddAlvinorMemberDialogFragment : BaseDialogFragment<DialogButtonsBinding>() {

    override val bindingInflater = DialogAddAlvinorMemberInflater

    override fun initViews() {

    }

    /**
     * Selector 0 handles the check button and 1 handles cancel. Both go through the safe-click
     * wrapper rather than a plain listener.
     */
    override fun setupListeners() {
        binding.buttonCheck.setOnSafeClickListener(AddMemberDialogClickListener(this, 0))
        binding.buttonCancel.setOnSafeClickListener(AddMemberDialogClickListener(this, 1))
    }
}
