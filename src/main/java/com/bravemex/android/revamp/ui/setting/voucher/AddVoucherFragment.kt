/*
 * The voucher entry screen. The input's text watcher and the submit and scan buttons dispatch to
 * AddVoucherFragmentCallback cases. Scanning uses two result launchers, one for permissions and
 * one for the scan activity, and both deliver to VoucherScanResultCallback. Three LiveData
 * observers send redemption, yearbook-list and agreement results back to
 * AddVoucherFragmentCallback. Redemption state lives in the activity-scoped VoucherViewModel,
 * while the yearbook list has its own fragment-scoped view model.
 */
package com.bravemex.android.revamp.ui.setting.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AddVoucherBinding
import app.ui.alvinor.MultiScreenTextWatcher
import app.voucher.yearbook.AddVoucherFragmentCallback
import app.voucher.yearbook.VoucherScanResultCallback
import app.voucher.yearbook.VoucherYearbookAdapter
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.VoucherViewModel
import com.bravemex.android.revamp.viewmodel.VoucherYearbookViewModel

/**
 * The voucher tab: a code typed or scanned is redeemed (the server's answer then asks to confirm
 * it, or opens the library join), and the member's yearbook vouchers are listed, each opening its
 * detail with the code to hand on.
 */
class AddVoucherFragment : Fragment() {

    lateinit var binding: AddVoucherBinding

    /** Shared with the confirm sheet, which agrees to the redeemed voucher. */
    val viewModel: VoucherViewModel by activityViewModels()

    /**
     * Fragment-scoped, so it is created for this fragment and cleared with it, unlike the shared
     * viewModel.
     */
    val yearbookViewModel: VoucherYearbookViewModel by viewModels()

    val adapter = VoucherYearbookAdapter(AddVoucherFragmentCallback(0, this))

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, so both
     * launchers are field initializers; registering in onCreateView or later throws
     * IllegalStateException.
     */
    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { VoucherScanResultCallback(1, this).onActivityResult(it) }

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { VoucherScanResultCallback(0, this).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated fresh on every onCreateView, so the adapter and listeners are attached again to
        // each new view.
        binding = AddVoucherBinding.inflate(inflater, R.layout.fragment_add_voucher, container)
        binding.listVoucherYearbook.layoutManager = LinearLayoutManager(requireContext())
        binding.listVoucherYearbook.adapter = adapter
        binding.voucherInput.addTextChangedListener(MultiScreenTextWatcher(this, 3))
        binding.buttonSubmit.setOnClickListener { AddVoucherFragmentCallback(5, this)(it) }
        binding.scanButton.setOnClickListener { AddVoucherFragmentCallback(4, this)(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties each observer to the current view. A view rebuilt
        // after a back-stack return gets new observers instead of piling up duplicates over the
        // fragment's lifetime.
        viewModel.submitVoucherLiveData.observe(viewLifecycleOwner) { AddVoucherFragmentCallback(1, this)(it) }
        yearbookViewModel.voucherYearbook.observe(viewLifecycleOwner) { AddVoucherFragmentCallback(2, this)(it) }
        viewModel.agreeVoucherLiveData.observe(viewLifecycleOwner) { AddVoucherFragmentCallback(3, this)(it) }
    }
}
