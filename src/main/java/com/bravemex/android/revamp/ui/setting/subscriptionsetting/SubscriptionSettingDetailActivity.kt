/*
 * Shows the publisher name and description of one SubscribeSetting passed in the
 * "subscribe_setting" extra; the screen loads nothing else and edits nothing.
 */
package com.bravemex.android.revamp.ui.setting.subscriptionsetting

import android.os.Build
import android.os.Bundle
import app.binding.SubscriptionSettingBinding
import app.library.ClickHandler
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting

/** One subscription, as its row in SubscriptionSettingActivity hands it over ("subscribe_setting"). */
class SubscriptionSettingDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Uses SubscriptionSettingBinding with the detail layout, inflated lazily on first access in
     * onCreate.
     */
    val binding by lazy { SubscriptionSettingBinding.inflate(layoutInflater, R.layout.activity_subscription_setting_detail) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 14))
        // The typed getParcelableExtra exists from API 33; below that the deprecated form is used.
        // Without the extra, the screen shows only the toolbar.
        val setting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("subscribe_setting", SubscribeSetting::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("subscribe_setting")
        } ?: return
        binding.textViewTitle.text = setting.info.publisherName
        binding.textViewDescription.text = setting.info.description
    }
}
