/*
 * Shows two lists from VentureSettingViewModel. distributorAdapter holds the purchases the member
 * can share, and receiverAdapter holds the purchases shared with the member. onResume requests
 * both lists. The view model's LiveData deliver results to VentureSettingCallback cases. The
 * companion handlers submit a list only on SUCCESS, so a loading or failed result keeps the rows
 * already shown.
 */
package com.bravemex.android.revamp.ui.setting.venture

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VentureBinding
import app.holder.VentureDistributorAdapter
import app.holder.VentureSettingCallback
import app.holder.VentureSettingListAdapter
import app.library.ClickHandler
import app.ui.base.BaseActivity
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.entity.venture.VentureSetting
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel

/**
 * Sharing a purchase with other accounts: the member's shareable purchases (a tap opens the one
 * with its members) and the purchases others share with the member.
 */
class VentureSettingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleDistributorResource(activity: VentureSettingActivity, resource: Resource<List<VentureDistributor>>) {
            if (resource.status == ResourceStatus.SUCCESS) activity.distributorAdapter.submitList(resource.data)
        }

        @JvmStatic
        fun handleSettingResource(activity: VentureSettingActivity, resource: Resource<List<VentureSetting>>) {
            // Same rule for the received list: anything other than SUCCESS leaves it unchanged.
            if (resource.status == ResourceStatus.SUCCESS) activity.receiverAdapter.submitList(resource.data)
        }
    }

    val binding by lazy { VentureBinding.inflate(layoutInflater, R.layout.activity_venture_setting) }

    val viewModel: VentureSettingViewModel by viewModels()

    /**
     * Taps on a shareable purchase go through VentureSettingCallback bound to this activity.
     */
    val distributorAdapter = VentureDistributorAdapter(VentureSettingCallback(this, 0))

    /**
     * Created without a callback, so this adapter is given no tap handling here.
     */
    val receiverAdapter = VentureSettingListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 18))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = distributorAdapter
        binding.recyclerViewReceiver.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewReceiver.adapter = receiverAdapter
        // Registered in onCreate, before the first onResume sends the requests, and tied to this
        // activity's lifecycle.
        viewModel.distributionLiveData.observe(this) { VentureSettingCallback(this, 1)(it) }
        viewModel.receiverLiveData.observe(this) { VentureSettingCallback(this, 2)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Back from a purchase's members, the counts may have changed.
        viewModel.getDistribution()
        // Both lists are requested on every resume, including the first one, so onCreate makes no
        // request of its own.
        viewModel.getReceiver()
    }
}
