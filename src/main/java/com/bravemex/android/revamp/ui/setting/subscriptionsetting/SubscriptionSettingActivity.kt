package com.bravemex.android.revamp.ui.setting.subscriptionsetting

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubscriptionSettingBinding
import app.library.ClickHandler
import app.subscription.SubscriptionSettingAdapter
import app.subscription.SubscriptionSettingCallback
import app.ui.base.BaseActivity
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel

/**
 * The member's subscriptions: the paid ones open their detail, the free ones (follows of a
 * publisher) can be stopped after a prompt; the list reloads once the server has stopped one.
 */
class SubscriptionSettingActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_VALUE = 0

        /** A loaded list fills the paid and the free rows; an empty one shows the note. */
        @JvmStatic
        fun handleResource(activity: SubscriptionSettingActivity, resource: Resource<*>) {
            if (resource.status != ResourceStatus.SUCCESS) return
            @Suppress("UNCHECKED_CAST")
            val settings = resource.data as List<SubscribeSetting>? ?: emptyList()
            activity.adapter.items = settings.filter { it.info.isCommercial != 0 }
            activity.freeAdapter.items = settings.filter { it.info.isCommercial == 0 }
            activity.binding.textViewDescription.visibility = if (settings.isEmpty()) View.VISIBLE else View.GONE
        }

        /** The prompt's remove button: stops the free subscription of that publisher type. */
        @JvmStatic
        fun handleSettingDialogClick(activity: SubscriptionSettingActivity, setting: SubscribeSetting, dialog: DialogInterface?) {
            activity.viewModel.removeFreeSubscription(setting.info.publisherType)
            dialog?.dismiss()
        }
    }

    val binding by lazy { SubscriptionSettingBinding.inflate(layoutInflater, R.layout.activity_subscription_setting) }

    val viewModel: SubscriptionSettingViewModel by viewModels()

    val adapter = SubscriptionSettingAdapter(SubscriptionSettingCallback(2, this), SubscriptionSettingCallback(3, this), false)

    val freeAdapter = SubscriptionSettingAdapter(SubscriptionSettingCallback(5, this), SubscriptionSettingCallback(4, this), true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 13))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerViewFree.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFree.adapter = freeAdapter
        viewModel.subscriptionLiveData.observe(this) { SubscriptionSettingCallback(0, this)(it) }
        viewModel.subscriptionRemovedLiveData.observe(this) { SubscriptionSettingCallback(1, this)(it) }
        viewModel.loadSubscription()
    }
}
