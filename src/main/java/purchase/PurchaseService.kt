package purchase

import api.ApiResponse
import com.bravemex.android.revamp.entity.purchase.Purchase
import io.reactivex.Single
import retrofit2.http.GET

interface PurchaseService {

    /** The member's invoices, as the legacy GET /invoice lists them. */
    @GET("/invoice/transaction")
    fun getInvoiceTransaction(): Single<ApiResponse<List<Purchase>>>
}
