/*
 * Lists the member's purchases and opens a detail screen for the row tapped. onResume asks the
 * view model for transactions, and the observer submits each successful result to PurchaseAdapter.
 * The adapter's click lambda picks the detail activity by status and sends the Purchase as the
 * "data" extra. Loading or failed results leave the current rows on screen.
 */
package com.bravemex.android.revamp.ui.setting.purchase

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PurchaseBinding
import app.library.ClickHandler
import app.ui.base.BaseActivity
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.purchase.Purchase
import com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel

/**
 * The member's orders, newest first. An order still waiting for payment opens
 * PurchaseWaitingDetailActivity, a paid one PurchaseDoneDetailActivity ("data" extra).
 */
class PurchaseSettingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding by lazy { PurchaseBinding.inflate(layoutInflater, R.layout.activity_purchase_setting) }

    val viewModel: PurchaseSettingViewModel by viewModels()

    /**
     * Status 0 goes to the waiting-payment screen; any other status, such as 2, goes to the paid
     * detail screen.
     */
    val adapter = PurchaseAdapter { purchase ->
        val screen = if (purchase.status == 0) PurchaseWaitingDetailActivity::class.java else PurchaseDoneDetailActivity::class.java
        startActivity(Intent(this, screen).putExtra("data", purchase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 11))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A successful result with null data is submitted as null, which empties the ListAdapter.
        viewModel.purchaseLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            if (it.status == ResourceStatus.SUCCESS) adapter.submitList(it.data as List<Purchase>?)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list every time the member returns,
        // for example from a detail screen.
        viewModel.getTransactions()
    }
}
