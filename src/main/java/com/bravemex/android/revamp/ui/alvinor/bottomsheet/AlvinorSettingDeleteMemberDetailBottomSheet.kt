/*
 * Shows the same delete-member sheet layout as the list version, but it is driven by
 * AlvinorMemberDetailViewModel and its AlvinorMemberDetailEvent. Buttons, radio options, the
 * picker's confirm action and the delete result observer all go to DeleteMemberDetailSheetAction
 * under separate indices. The picker result passes through DatePositiveListener with mode 1. When
 * the view is created, today's formatted date is shown and sent as OnSelectDate, so a date is
 * selected before the user acts. onStart forces the sheet fully open and limits its width on
 * tablets.
 */
package com.bravemex.android.revamp.ui.alvinor.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.AlvinorDeleteMemberSheetBinding
import app.core3.AppUtils
import app.alvinor.listener.DatePositiveListener
import app.alvinor.listener.DeleteMemberDetailObserver
import app.alvinor.listener.DeleteMemberDetailSheetAction
import app.pdf.ActivityOwnerSupplier
import app.util2.DateUtils
import app.util2.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailEvent
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailViewModel
import java.util.Date

class AlvinorSettingDeleteMemberDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is set in onCreateView; binding throws from !! if it is read before that or
     * after it is cleared.
     */
    var _binding: AlvinorDeleteMemberSheetBinding? = null

    val binding: AlvinorDeleteMemberSheetBinding
        get() = _binding!!

    /**
     * The producers run on the first read of viewModel, in onViewCreated when onDeleteLiveData is
     * observed.
     */
    private val viewModelLazy: ViewModelLazy<AlvinorMemberDetailViewModel> =
        ViewModelLazy(
            viewModelClass = AlvinorMemberDetailViewModel::class,
            storeProducer = { ActivityOwnerSupplier(this, 24)() as ViewModelStore },
            factoryProducer = { ActivityOwnerSupplier(this, 26)() as ViewModelProvider.Factory },
            extrasProducer = { ActivityOwnerSupplier(this, 25)() as CreationExtras }
        )

    val viewModel: AlvinorMemberDetailViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AlvinorDeleteMemberSheetBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * onStart runs after the dialog exists, so the view already has the bottom sheet container as
     * its parent.
     */
    override fun onStart() {
        super.onStart()
        // Get the parent view
        requireView().run {
            // The behavior is looked up on the parent because the sheet's container, not the
            // inflated root, carries it.
            val parentView: View = parent as View
            val behaviour: BottomSheetBehavior<out View> = BottomSheetBehavior.from(parentView)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Only tablets get the 600 dp width cap, converted to pixels through AppUtils.
            if (AppUtils.isTablet) {
                val px = AppUtils.dpToPx(600f)
                behaviour.setMaxWidth(px)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteNowRadio.setOnSafeClickListener(DeleteMemberDetailSheetAction(this, 0))
        binding.deleteScheduleRadio.setOnSafeClickListener(DeleteMemberDetailSheetAction(this, 1))
        binding.dateButton.setOnSafeClickListener(DeleteMemberDetailSheetAction(this, 2))
        // Mode 1 of DatePositiveListener is used here, while the list version of this sheet uses
        // mode 0 with the same action index 3.
        datePicker.addOnPositiveButtonClickListener(DatePositiveListener(DeleteMemberDetailSheetAction(this, 3), 1))
        binding.saveButton.setOnSafeClickListener(DeleteMemberDetailSheetAction(this, 4))
        binding.cancelButton.setOnSafeClickListener(DeleteMemberDetailSheetAction(this, 5))
        // Tying the observer to viewLifecycleOwner keeps delete results from reaching views that
        // no longer exist.
        viewModel.onDeleteLiveData.observe(
            viewLifecycleOwner,
            DeleteMemberDetailObserver(DeleteMemberDetailSheetAction(this, 6))
        )
        // Today's date is formatted with the pattern "dd MMM yyyy", the same pattern the list
        // version of this sheet sends.
        val date = DateUtils.formatTimestamp(Date().time, "dd MMM yyyy")
        // A null or empty result leaves the button text from the layout and sends no event.
        if (!date.isNullOrEmpty()) {
            binding.dateButton.text = date
            val event = AlvinorMemberDetailEvent.OnSelectDate(date)
            viewModel.onEvent(event)
        }
    }

    /**
     * This property is assigned in the init block, which runs while the fragment is constructed,
     * so the picker exists before onViewCreated registers its listener.
     */
    val datePicker: MaterialDatePicker<Long>

    init {
        // Make sure we can't select past dates
        val todayInMillis: Long = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilderRange = CalendarConstraints.Builder().setValidator(
            DateValidatorPointForward.from(todayInMillis)
        )

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Pilih Tanggal")
            .setCalendarConstraints(constraintsBuilderRange.build())
            .build()
    }
}
