/*
 * A bottom sheet that lists selectable limit options, either for queueing or for borrowing,
 * depending on the tag it was shown with. The "data" argument goes to the sheet's own view model
 * through initData before the option list is requested for the current mode. A chosen option goes
 * back to that view model's onSelect with the same mode. Results arrive through
 * respobseEditListLiveData and onSelectLimitation, and each is handled by a callback on this
 * fragment. activityViewModel is the host activity's shared instance.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.BorrowQueueSheetBinding
import app.core3.AppUtils.dpToPx
import app.core3.AppUtils.isTablet
import app.alvinor.member.AlvinorSettingUpdateQueueLendCallback
import app.alvinor.member.OptionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueEditViewModel
import com.bravemex.android.revamp.viewmodel.AlvinorSettingQueueLendViewModel

class AlvinorSettingUpdateQueueAndLendBottomActivity : BottomSheetDialogFragment() {

    val viewModel: AlvinorSettingQueueEditViewModel by viewModels()
    val activityViewModel: AlvinorSettingQueueLendViewModel by activityViewModels()
    public var _binding: BorrowQueueSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null, so
     * the !! throws.
     */
    val binding: BorrowQueueSheetBinding get() = _binding!!
    /**
     * Read on every access, so it follows the tag given to show(): "show_borrow" gives true and
     * any other tag gives false.
     */
    val showBorrow get() = tag == "show_borrow"
    /**
     * Lives as long as the fragment, not its view, so the same adapter is reattached to each new
     * list in onViewCreated.
     */
    val adapter = OptionAdapter { it ->
        viewModel.onSelect(it as OptionValue,showBorrow)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BorrowQueueSheetBinding.inflate(inflater,container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // In onStart the view already sits inside the dialog's sheet container, which is its
        // parent.
        val sheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from<View>(sheet)
        // Forced to STATE_EXPANDED so the sheet opens at full height rather than at the collapsed
        // peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        if (isTablet){
            // On tablets the sheet width is capped at 600 dp, converted to pixels.
            behavior.maxWidth = dpToPx(600f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0 when there are no arguments.
        val data = arguments?.getInt("data") ?: 0
        viewModel.initData(data)
        viewModel.loadListDataPublication(showBorrow)
        binding.list.adapter = adapter

        // The options with the current one marked, then the result of a choice (which refreshes
        // the screen's limits and closes the sheet).
        viewModel.respobseEditListLiveData.observe(viewLifecycleOwner) { AlvinorSettingUpdateQueueLendCallback(this, 0).invoke(it) }

        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked when it is recreated.
        viewModel.onSelectLimitation.observe(viewLifecycleOwner) { AlvinorSettingUpdateQueueLendCallback(this, 1).invoke(it) }
    }
}
