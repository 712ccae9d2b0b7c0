/*
 * A bottom sheet that lists duration options and reports the chosen one back through a view model
 * shared with the host activity. When the view is created it attaches the adapter, starts
 * observing loadDurationLiveData and then sends LoadDuration. The list fills when the view model
 * posts the result. Tapping an option sends UpdateDuration with that option's value and closes the
 * sheet, so the result reaches the host only through the view model.
 */
package com.bravemex.android.revamp.ui.alvinor.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.BorrowQueueSheetBinding
import app.core3.AppUtils
import app.alvinor.member.OptionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.OptionValueHeaderResponse
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel

class UpdateDurationAllocationBottomSheet : BottomSheetDialogFragment() {

  var _binding: BorrowQueueSheetBinding? = null

  /**
   * Scoped to the host activity, so this sheet and the activity work on the same view model
   * instance.
   */
  private val viewModel by activityViewModels<AlvinorSettingPublicationAllocationEditViewModel>()

  /**
   * Throws if read before onCreateView has set _binding.
   */
  val binding: BorrowQueueSheetBinding
    get() = _binding!!

  /**
   * The cast assumes every item the adapter reports is an OptionValue; any other type throws
   * ClassCastException.
   */
  val adapter = OptionAdapter { onDurationSelected(it as OptionValue) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return BorrowQueueSheetBinding.inflate(inflater, container).also { _binding = it }.root
  }

  override fun onStart() {
    super.onStart()
    // By onStart the view sits inside the dialog's sheet container, and that parent is the view
    // carrying BottomSheetBehavior.
    val bottomSheet = requireView().parent as View
    BottomSheetBehavior.from(bottomSheet).apply {
      state = BottomSheetBehavior.STATE_EXPANDED
      if (AppUtils.isTablet) {
        maxWidth = AppUtils.dpToPx(600f)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.list.adapter = adapter
    viewModel.loadDurationLiveData.observe(this) {
      // The offered durations, once loaded.
      adapter.submitList((it.data as OptionValueHeaderResponse?)?.options)
    }
    viewModel.onEvent(AlvinorSettingPublicationAllocationEditEvent.LoadDuration)
  }

  private fun onDurationSelected(option: OptionValue) {
    viewModel.onEvent(AlvinorSettingPublicationAllocationEditEvent.UpdateDuration(option.value))
    // The sheet closes right after sending; the chosen value travels only through the shared view
    // model.
    dismiss()
  }

}
