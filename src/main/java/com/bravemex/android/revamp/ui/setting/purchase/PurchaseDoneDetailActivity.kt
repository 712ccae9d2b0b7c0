/*
 * Shows one Purchase from the "data" intent extra as read-only text. Subclasses reuse this layout
 * and onCreate. They change the toolbar's ClickHandler kind through backKind and add their own
 * fields by overriding bind. bind runs last, after the base fields are filled and the account
 * number and copy button are hidden.
 */
package com.bravemex.android.revamp.ui.setting.purchase

import android.os.Build
import android.os.Bundle
import android.view.View
import app.binding.PurchaseBinding
import app.library.ClickHandler
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.purchase.Purchase

/** A paid order ("data" extra): code, status, amount, date and how it was paid. */
open class PurchaseDoneDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lazy, so the layout is first inflated in onCreate, once the activity has its layoutInflater;
     * subclasses write to this same binding.
     */
    val binding by lazy { PurchaseBinding.inflate(layoutInflater, R.layout.activity_purchase_detail) }

    /**
     * Open so a subclass can pass its own kind to the toolbar's ClickHandler; the subclass's value
     * is already set by the time onCreate reads it.
     */
    protected open val backKind = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, backKind))
        // The typed getParcelableExtra exists from API 33; older versions need the deprecated
        // untyped call. A missing extra returns early, so the fields stay empty and bind is never
        // called.
        val purchase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", Purchase::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("data")
        } ?: return
        binding.textCode.text = purchase.code
        binding.textStatus.text = purchase.statusText
        binding.textAmount.text = getString(R.string.purchase_amount_tpl, purchase.amount)
        binding.textDate.text = purchase.date
        binding.textPayment.text = purchase.paymentVia
        // Hidden for a paid order; the waiting-payment subclass makes both visible again in bind.
        binding.accountNumber.visibility = View.GONE
        binding.buttonCopy.visibility = View.GONE
        bind(purchase)
    }

    protected open fun bind(purchase: Purchase) {}
}
