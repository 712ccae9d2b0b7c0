/*
 * Fetches invoice transactions from PurchaseService, passing the call through RxUtils.prepare and
 * then RxUtils.toResultResource to yield a Single of Resource.
 */
package app.data.remote

import app.util2.Resource
import io.reactivex.Single
import javax.inject.Inject
import purchase.PurchaseService
import rx.RxUtils

class TransactionRepository @Inject constructor(
    private val purchaseService: PurchaseService
) : RxUtils(0) {
    fun getTransactions(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(purchaseService.getInvoiceTransaction()))
}
