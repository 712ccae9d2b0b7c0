/*
 * Merges the answers of the INAPP and SUBS queries from one queryPurchases() call. Both answers
 * share a counter and a list, and locking on the manager makes them run one after the other. The
 * second answer replaces the manager's purchases and posts a copy of them.
 */
package app.callbacks2

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlin.jvm.internal.Ref

class PurchaseQueryAggregator(
    private val manager: BillingManager,
    private val counter: Ref.IntRef,
    private val collected: ArrayList<Purchase>
) : (BillingResult, List<Purchase>?) -> Unit {

    override fun invoke(result: BillingResult, purchases: List<Purchase>?) {
        synchronized(manager) {
            // The counter also counts failed answers, so a failed SUBS query still lets the INAPP
            // purchases be published.
            counter.element++
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.let { collected.addAll(it) }
            } else {
                Log.e("GooglePlayBillingMgr", "Failed to query purchases for a type: ${result.debugMessage}")
            }

            // Both the INAPP and the SUBS query have answered
            if (counter.element == 2) {
                Log.d("GooglePlayBillingMgr", "Finished all purchase queries. Total purchases found: " + collected.size)
                manager.purchases.clear()
                // distinctBy keeps the first purchase for each token, so a token found in both
                // answers is stored once.
                manager.purchases.addAll(collected.distinctBy { it.purchaseToken })
                manager.mutablePurchases.postValue(java.util.ArrayList(manager.purchases))
            }
        }
    }
}
