/*
 * Handles one batch of updated purchases. Each PURCHASED purchase that is not yet acknowledged
 * gets an acknowledge request through the manager's billing client. PURCHASED and PENDING
 * purchases are added to the list passed in. Once the loop ends, the job starts a new purchase
 * query without waiting for the acknowledgements to answer.
 */
package app.callbacks2

import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase

class ProcessPurchasesJob(
    private val purchases: List<Purchase>,
    private val manager: BillingManager,
    private val acknowledged: ArrayList<Purchase>,
) {
fun run() {
    for (purchase in purchases) {
        when (purchase.getPurchaseState()) {
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged()) {
                    val token = purchase.getPurchaseToken()
                    val it = MultiCaseCallback(purchase, 0)
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                    // On an OK result, CompositeCallback makes the manager query purchases again.
                    manager.billingClient.acknowledgePurchase(params, CompositeCallback(token, it, manager, 0))
                }
                acknowledged.add(purchase)
            }
            Purchase.PurchaseState.PENDING -> {
                Log.i("GooglePlayBillingMgr", "Purchase is pending: " + purchase.getPurchaseToken() + ". Enable pending purchases in your app.")
                acknowledged.add(purchase)
            }
            // Purchases in an unspecified state are only logged and are not added to the list.
            Purchase.PurchaseState.UNSPECIFIED_STATE -> Log.w("GooglePlayBillingMgr", "Purchase in unspecified state: " + purchase.getPurchaseToken())
            else -> {}
        }
    }
    manager.queryPurchases()
}
}
