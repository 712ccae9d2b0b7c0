/*
 * Lists the titles of used vouchers. onViewCreated observes the activity-scoped VoucherViewModel
 * and then calls loadVouchers. Each successful result rebuilds the container with one plain
 * TextView per voucher, while loading and error results leave it as it is.
 */
package com.bravemex.android.revamp.ui.setting.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.AddVoucherBinding
import app.core3.AppUtils
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Voucher
import com.bravemex.android.revamp.viewmodel.VoucherViewModel

/** The voucher-usage tab: the vouchers the member has used, reloaded after each redemption. */
class VoucherListFragment : Fragment() {

    lateinit var binding: AddVoucherBinding

    /**
     * Activity-scoped, so this tab reads the same voucherListLiveData as the other fragments of
     * the activity.
     */
    val viewModel: VoucherViewModel by activityViewModels()

    /** Space above and below the divider under each voucher. */
    val lineMargin = AppUtils.dpToPx(8f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddVoucherBinding.inflate(inflater, R.layout.fragment_voucher_used, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.voucherListLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            // Clearing first keeps a repeated result from adding duplicates; a second success with
            // 3 vouchers leaves 3 rows, not 6.
            binding.yearbookContainer.removeAllViews()
            @Suppress("UNCHECKED_CAST")
            for (voucher in resource.data as List<Voucher>? ?: emptyList()) {
                binding.yearbookContainer.addView(TextView(requireContext()).apply { text = voucher.title })
            }
        }
        // Called after the observer is attached, so the reply is received; a recreated view asks
        // again.
        viewModel.loadVouchers()
    }
}
