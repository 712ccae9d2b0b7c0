/*
 * Turns the billing library's purchase-query listener into a Kotlin function call. Each result and
 * purchase list is passed unchanged to the shared callback, and both kind branches forward the
 * same way.
 */
package app.callbacks2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.Purchase

class PurchasesResponseAdapter(
    private val callback: (BillingResult, List<Purchase>?) -> Unit,
    private val kind: Int
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        when (kind) {
            0 -> callback.invoke(result, purchases)
            else -> callback.invoke(result, purchases)
        }
    }
}
