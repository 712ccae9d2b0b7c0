/*
 * Retrofit endpoints for the member's subscription settings: a GET reads the list, and a form POST
 * removes one by its numeric type. Both return RxJava Singles.
 */
package subscription

import api.ApiResponse
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    @GET("/subscription")
    fun getSubscription(): Single<ApiResponse<List<SubscribeSetting>>>

    @FormUrlEncoded
    @POST("/subscription/delete")
    fun deleteSubscription(@Field("type") type: Int): Single<ApiResponse<Any>>
}
