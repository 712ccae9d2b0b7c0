/*
 * Shows a bottom sheet that lists groups through an OptionGroupAdapter, so a member's group can be
 * changed, with cancel and save buttons. The layout is bound by hand and throws if a required view
 * is missing. When the view is created, the buttons and adapter are wired and two live data
 * streams of AlvinorSettingMemberListViewModel are observed, one for the group list and one for
 * the group change. A LoadGroup event is then sent. Button clicks and both observers go to
 * MemberGroupSheetAction under separate indices. onStart forces the sheet fully open and caps its
 * width on tablets.
 */
package com.bravemex.android.revamp.ui.alvinor.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter2.OptionGroupAdapter
import app.binding.AlvinorSettingMemberUpdateGroupBinding
import app.core3.AppUtils
import app.alvinor.listener.FunctionObserver
import app.alvinor.listener.GroupSelectionAction
import app.alvinor.listener.MemberGroupSheetAction
import app.pdf.ActivityOwnerSupplier
import app.util2.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel

class AlvinorSettingMemberUpdateGroupBottomSheet : BottomSheetDialogFragment() {

    /**
     * The adapter is built when the fragment is constructed, so it outlives any single view and is
     * reattached to the new list in each onViewCreated.
     */
    val adapter = OptionGroupAdapter(GroupSelectionAction(this, 0))

    /**
     * The binding is set in onCreateView; binding throws from !! if it is read while this is null.
     */
    var _binding: AlvinorSettingMemberUpdateGroupBinding? = null

    val binding: AlvinorSettingMemberUpdateGroupBinding
        get() = _binding!!

    /**
     * The producer lambdas run on the first read of viewModel, which is the onGetGroupLiveData
     * observation in onViewCreated.
     */
    private val viewModelLazy: ViewModelLazy<AlvinorSettingMemberListViewModel> =
        ViewModelLazy(
            viewModelClass = AlvinorSettingMemberListViewModel::class,
            storeProducer = { ActivityOwnerSupplier(this, 27)() as ViewModelStore },
            factoryProducer = { ActivityOwnerSupplier(this, 29)() as ViewModelProvider.Factory },
            extrasProducer = { ActivityOwnerSupplier(this, 28)() as CreationExtras }
        )

    val viewModel: AlvinorSettingMemberListViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.bottom_sheet_alvinor_setting_member_update_group,
            container,
            false
        )
        // Bind the required child views, failing on the first one that is missing
        var id = R.id.button_cancel
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (cancelButton != null) {
            id = R.id.button_save
            val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (saveButton != null) {
                id = R.id.header
                // The header must be present, but it is only checked and is not passed into the
                // binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (list != null) {
                        // The root cast assumes that the layout's top view is a ConstraintLayout;
                        // any other root type throws ClassCastException.
                        _binding = AlvinorSettingMemberUpdateGroupBinding(
                            view as ConstraintLayout,
                            cancelButton,
                            saveButton,
                            list
                        )
                        return binding.root
                    }
                }
            }
        }
        // id holds the ID that failed; for example, a missing list leaves it at R.id.list, and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Get the parent view
        requireView().run {
            // The behavior is taken from the parent container that hosts the sheet; the cast
            // throws if the view is not attached.
            val parentView: View = parent as View
            val behaviour: BottomSheetBehavior<out View> = BottomSheetBehavior.from(parentView)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            if (AppUtils.isTablet) {
                // The 600 dp maximum width applies only on tablets and is converted to pixels
                // first.
                val px = AppUtils.dpToPx(600f)
                behaviour.setMaxWidth(px)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnSafeClickListener(MemberGroupSheetAction(this, 0))
        binding.saveButton.setOnSafeClickListener(MemberGroupSheetAction(this, 1))
        // The adapter is attached before any data is requested, so the group result has a list to
        // fill.
        binding.list.adapter = adapter
        // The group list and the result of a group change are watched separately, under action
        // indices 2 and 3, and both stop with the view lifecycle.
        viewModel.onGetGroupLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(MemberGroupSheetAction(this, 2))
        )
        viewModel.doChangeGroupLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(MemberGroupSheetAction(this, 3))
        )
        // Groups are requested only after the adapter and both observers are in place, so the
        // loaded list has somewhere to go.
        viewModel.onEvent(AlvinorSettingMemberListEvent.LoadGroup)
    }
}
