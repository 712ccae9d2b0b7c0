/*
 * Shows the members of one shared purchase and lets the member add or remove friends. The
 * VentureDistributor from the "venture_setting" extra is stored in the view model, and
 * updateDetail then requests its details. Three LiveData observers send detail, add-friend and
 * delete-friend results to separate VentureDetailCallback cases. The add button and the member
 * rows also go through VentureDetailCallback. The view model here is the same instance the
 * add-friend sheet gets through activityViewModels.
 */
package com.bravemex.android.revamp.ui.setting.venture

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VentureBinding
import app.holder.VentureDetailCallback
import app.holder.VentureMemberAdapter
import app.library.ClickHandler
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel

/**
 * One shared purchase ("venture_setting" extra): its members, fetched again from the server;
 * a member who has not downloaded yet can be removed, and a friend added by e-mail.
 */
class VentureDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0
        const val defaultValue = 0
    }

    val binding by lazy { VentureBinding.inflate(layoutInflater, R.layout.activity_venture_detail) }

    val viewModel: VentureSettingViewModel by viewModels()

    /**
     * The member list adapter; its row actions go through VentureDetailCallback bound to this
     * activity.
     */
    val runtime = VentureMemberAdapter(VentureDetailCallback(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 17))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = runtime
        binding.buttonAdd.setOnClickListener { VentureDetailCallback(this, 4)(it) }
        // The observers are attached before any request is made, and each one is tied to this
        // activity's lifecycle.
        viewModel.selectedVentureSettingLiveData.observe(this) { VentureDetailCallback(this, 0)(it) }
        viewModel.doAddFriendLiveData.observe(this) { VentureDetailCallback(this, 1)(it) }
        viewModel.doDeleteFriendLiveData.observe(this) { VentureDetailCallback(this, 2)(it) }
        // The typed getParcelableExtra exists from API 33; older versions use the deprecated call.
        val venture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("venture_setting", VentureDistributor::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("venture_setting")
        } ?: return
        // Stored before updateDetail runs. A missing extra returns early, so no detail is
        // requested and the member list stays empty.
        viewModel.ventureDistributor = venture
        viewModel.updateDetail()
    }
}
