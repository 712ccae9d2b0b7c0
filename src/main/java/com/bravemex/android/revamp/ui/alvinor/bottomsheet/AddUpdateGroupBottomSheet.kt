/*
 * Shows a bottom sheet for entering a group name, with a header and a save button. The layout is
 * inflated by hand and bound view by view. Header, group id and name come from the fragment
 * arguments when any are present, and are pushed into the views in onViewCreated. Save clicks go
 * to a MultiCaseCallback through the safe-click helper. The view model is created lazily through
 * producer lambdas on first read.
 */
package com.bravemex.android.revamp.ui.alvinor.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import app.binding.AddUpdateGroupBinding
import app.callbacks2.MultiCaseCallback
import app.pdf.ActivityOwnerSupplier
import app.util2.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel

class AddUpdateGroupBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the binding from onCreateView onward; binding uses !! and throws NullPointerException
     * if it is read while this is still null.
     */
    private var _binding: AddUpdateGroupBinding? = null

    val binding: AddUpdateGroupBinding
        get() = _binding!!

    /**
     * Each producer lambda invokes an ActivityOwnerSupplier only when viewModel is first read, and
     * casts its result to the type that ViewModelLazy expects.
     */
    private val viewModelLazy: ViewModelLazy<AlvinorSettingGroupViewModel> =
        ViewModelLazy(
            viewModelClass = AlvinorSettingGroupViewModel::class,
            storeProducer = { ActivityOwnerSupplier(this, 18)() as ViewModelStore },
            factoryProducer = { ActivityOwnerSupplier(this, 20)() as ViewModelProvider.Factory },
            extrasProducer = { ActivityOwnerSupplier(this, 19)() as CreationExtras }
        )

    val viewModel: AlvinorSettingGroupViewModel
        get() = viewModelLazy.value

    /**
     * These values are the defaults when the sheet has no arguments; onViewCreated replaces all
     * three when an arguments bundle exists.
     */
    var groupId: Int = 0

    var name: String = ""

    var header: String = "Tambah kelompok"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_add_update_group, container, false)
        // Bind the required child views, failing on the first one that is missing
        var id = R.id.button_save
        val saveButton = ViewBindings.findChildViewById<Button>(view, id)
        if (saveButton != null) {
            id = R.id.edit_name
            val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
            if (nameLayout != null) {
                id = R.id.header
                val headerText = ViewBindings.findChildViewById<TextView>(view, id)
                if (headerText != null) {
                    this._binding = AddUpdateGroupBinding(view as ConstraintLayout, saveButton, nameLayout, headerText)
                    return binding.root
                }
            }
        }
        // id still holds the last ID that was looked up, so the message names the missing view;
        // for example, a missing name field leaves id at R.id.edit_name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a bundle is present, missing keys fall back to an empty header, group id 0 and an
        // empty name. In that case the default header text is replaced by an empty string, not
        // kept.
        if (arguments != null) {
            header = arguments?.getString("header") ?: ""
            groupId = arguments?.getInt("group_id", 0) ?: 0
            name = arguments?.getString("group_name") ?: ""
        }
        binding.headerText.text = header
        // If the input layout has no edit text, the safe call skips the step and the name is not
        // shown.
        binding.inputLayout.editText?.setText(name)
        val saveButton: Button = binding.saveButton
        saveButton.setOnSafeClickListener(MultiCaseCallback(this, 2))
    }
}
