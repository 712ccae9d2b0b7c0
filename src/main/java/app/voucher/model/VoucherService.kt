/*
 * Retrofit declarations for the voucher endpoints. Each call returns an RxJava Single that emits
 * the parsed response envelope once or signals an error. The POST calls are form-encoded, so each
 * @Field becomes a form field in the body.
 */
package app.voucher.model

import api.ApiNewResponse
import api.ApiResponse
import com.bravemex.android.revamp.entity.Voucher
import com.bravemex.android.revamp.entity.VoucherYearbook
import com.bravemex.android.revamp.entity.VoucherYearbookDetail
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VoucherService {

    /** whitelabel_id is left out when null. */
    @FormUrlEncoded
    @POST("/voucher/redeem")
    fun redeemVoucher(@Field("code") code: String, @Field("whitelabel_id") whiteLabel: String?): Single<ApiResponse<VoucherResponse>>

    /**
     * Sends only the code. The result has the same VoucherResponse envelope as redeemVoucher.
     */
    @FormUrlEncoded
    @POST("/voucher/check")
    fun checkVoucherCode(@Field("code") code: String): Single<ApiResponse<VoucherResponse>>

    @GET("/voucher/yearbook")
    fun getVoucherYearbookList(): Single<ApiResponse<List<VoucherYearbook>>>

    /**
     * The id fills the path segment, so for example 7 becomes /voucher/yearbook/7.
     */
    @GET("/voucher/yearbook/{id}")
    fun getVoucherYearbook(@Path("id") id: Int): Single<ApiResponse<VoucherYearbookDetail>>

    @GET("/voucher/used")
    fun getUsedVouchers(): Single<ApiResponse<List<Voucher>>>

    /**
     * Sends all four fields, each one required and not nullable. Unlike the redeem and check
     * calls, the reply uses ApiNewResponse.
     */
    @FormUrlEncoded
    @POST("/voucher/register")
    fun registerVoucher(
        @Field("code") code: String,
        @Field("name") name: String,
        @Field("nip") nip: String,
        @Field("department") department: String
    ): Single<ApiNewResponse<Any>>

    /** whitelabel_id is left out when null. */
    @FormUrlEncoded
    @POST("/voucher/agree")
    fun agreeVoucher(
        @Field("code") code: String,
        @Field("logo") logo: String,
        @Field("whitelabel_id") whiteLabel: String?
    ): Single<ApiNewResponse<VoucherClaimedResponse>>
}
