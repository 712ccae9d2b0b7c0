package com.bravemex.android.revamp.ui.setting.purchase

import android.view.View
import app.callbacks2.MultiCaseCallback
import app.pdf.ActionClickListener
import coil.load
import com.bravemex.android.revamp.entity.purchase.Purchase

/**
 * An order waiting for payment: what to pay and how (the account number, which the copy button
 * puts on the clipboard, or the QRIS code when the order has one).
 */
class PurchaseWaitingDetailActivity : PurchaseDoneDetailActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val backKind = 12

    override fun bind(purchase: Purchase) {
        binding.textPayment.text = "${purchase.paymentVia.orEmpty()}\n${purchase.paymentDescription.orEmpty()}"
        binding.accountNumber.text = purchase.accountNumber
        binding.accountNumber.visibility = View.VISIBLE
        binding.buttonCopy.visibility = View.VISIBLE
        binding.buttonCopy.setOnClickListener { MultiCaseCallback(this, 11)(it) }
        if (!purchase.qris_url.isNullOrEmpty()) {
            binding.buttonQris.visibility = View.VISIBLE
            binding.buttonQris.setOnClickListener(ActionClickListener(12, purchase, this))
        }
    }

    /** Shows the order's QRIS code to scan with a payment app. */
    fun showQris(qrisUrl: String) {
        binding.imageQris.visibility = View.VISIBLE
        binding.imageQris.load(qrisUrl)
    }
}
