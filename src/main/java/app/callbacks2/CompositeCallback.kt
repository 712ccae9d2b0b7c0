package app.callbacks2

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * Reports the outcome of acknowledging a purchase: token is the purchase token, callback receives
 * the result and owner is the BillingManager that queries purchases again after a success.
 */
class CompositeCallback(
    private val token: Any?,
    private val callback: Any?,
    private val owner: Any?,
    private val kind: Int
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val code = billingResult.getResponseCode()
        val msg = billingResult.getDebugMessage()
        Log.d("GooglePlayBillingMgr", "acknowledgePurchase result for token ${token as String}: $code, $msg")
        val callback1 = callback as (BillingResult) -> Unit
        callback1.invoke(billingResult)
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            (owner as BillingManager).queryPurchases()
        }
    }
}
