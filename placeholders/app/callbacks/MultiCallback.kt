// Placeholder until HUB brings app/callbacks/MultiCallback.kt
package app.callbacks

import app.core3.CartSyncCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

class MultiCallback(val kind: Int, val target: Any?, val payload: Any?) : CartSyncCallback, ProductDetailsResponseListener {
    override fun handleResult(msg: String, result: Boolean) {
    }

    override fun onProductDetailsResponse(result: BillingResult, details: QueryProductDetailsResult) {
    }
}
