/*
 * Shows a bottom sheet for deleting a member, offering immediate or scheduled deletion, a date
 * button backed by a Material date picker, and save and cancel buttons. Every click, the picker's
 * confirm action and the delete result observer route to DeleteMemberSheetAction, each with its
 * own index. On view creation, today's date is written to the date button and sent to
 * AlvinorSettingMemberListViewModel as OnSelectDate, so a date is set before the user picks one.
 * In onStart the sheet is forced open, and on tablets its width is capped.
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
import app.alvinor.listener.DeleteMemberObserver
import app.alvinor.listener.DeleteMemberSheetAction
import app.pdf.ActivityOwnerSupplier
import app.util2.DateUtils
import app.util2.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel
import java.util.Date

class AlvinorSettingDeleteMemberBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is set in onCreateView and read through binding; any read before inflation
     * throws from !!.
     */
    var _binding: AlvinorDeleteMemberSheetBinding? = null

    val binding: AlvinorDeleteMemberSheetBinding
        get() = _binding!!

    /**
     * The producers run when viewModel is first read, which happens in onViewCreated when the
     * delete live data is observed.
     */
    private val viewModelLazy: ViewModelLazy<AlvinorSettingMemberListViewModel> =
        ViewModelLazy(
            viewModelClass = AlvinorSettingMemberListViewModel::class,
            storeProducer = { ActivityOwnerSupplier(this, 21)() as ViewModelStore },
            factoryProducer = { ActivityOwnerSupplier(this, 23)() as ViewModelProvider.Factory },
            extrasProducer = { ActivityOwnerSupplier(this, 22)() as CreationExtras }
        )

    val viewModel: AlvinorSettingMemberListViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AlvinorDeleteMemberSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Get the parent view
        requireView().run {
            // The sheet's behavior belongs to the view's parent container, not to the inflated
            // root; the cast throws if the view has no parent.
            val parentView: View = parent as View
            val behaviour: BottomSheetBehavior<out View> = BottomSheetBehavior.from(parentView)
            // Expanding in onStart opens the sheet fully instead of at its collapsed peek height.
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            if (AppUtils.isTablet) {
                // The 600 dp cap is converted to pixels for the current screen density before it
                // is applied.
                val px = AppUtils.dpToPx(600f)
                behaviour.setMaxWidth(px)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteNowRadio.setOnSafeClickListener(DeleteMemberSheetAction(this, 0))
        binding.deleteScheduleRadio.setOnSafeClickListener(DeleteMemberSheetAction(this, 1))
        binding.dateButton.setOnSafeClickListener(DeleteMemberSheetAction(this, 2))
        // The picker's confirm button is wired through DatePositiveListener with mode 0, and
        // action index 3 handles the chosen value.
        datePicker.addOnPositiveButtonClickListener(DatePositiveListener(DeleteMemberSheetAction(this, 3), 0))
        binding.saveButton.setOnSafeClickListener(DeleteMemberSheetAction(this, 4))
        binding.cancelButton.setOnSafeClickListener(DeleteMemberSheetAction(this, 5))
        // Observing with viewLifecycleOwner removes the observer when the sheet's view is
        // destroyed, even if the fragment itself lives on.
        viewModel.onDeleteLiveData.observe(
            viewLifecycleOwner,
            DeleteMemberObserver(DeleteMemberSheetAction(this, 6))
        )
        // Today's date is formatted as a two-digit day, an abbreviated month name and a four-digit
        // year.
        val date = DateUtils.formatTimestamp(Date().time, "dd MMM yyyy")
        // If formatting yields null or an empty string, the button keeps its layout text and no
        // date event reaches the view model.
        if (!date.isNullOrEmpty()) {
            binding.dateButton.text = date
            val event = AlvinorSettingMemberListEvent.OnSelectDate(date)
            viewModel.onEvent(event)
        }
    }

    /**
     * This property has no initializer; the init block below assigns it once per fragment
     * instance.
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
