/*
 * Retrofit endpoints for the signed-in member. Each call returns an RxJava Single of the server's
 * ApiResponse envelope. GET calls read the profile and the country and city lists. Form-encoded
 * POST calls store the push token, register, send and check a verification code, and update the
 * account. sendVerificationCode and verifyCode share the same email and flag fields.
 */
package member

import api.ApiResponse
import com.bravemex.android.revamp.entity.City
import com.bravemex.android.revamp.entity.Country
import com.bravemex.android.revamp.entity.Member
import com.bravemex.android.revamp.entity.Profile
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MemberService {

    /**
     * Parsed as Profile. getMemberData reads this same path into a different type.
     */
    @GET("/member/profile")
    fun getMember(): Single<ApiResponse<Profile>>

    /** The same profile read as the Member entity (SettingProfileEditActivity). */
    @GET("/member/profile")
    fun getMemberData(): Single<ApiResponse<Member>>

    @GET("/member/country")
    fun getCountry(): Single<ApiResponse<List<Country>>>

    @GET("/member/city")
    fun getCity(): Single<ApiResponse<List<City>>>

    @FormUrlEncoded
    @POST("/member/fcm-token")
    fun updateFcmToken(@Field("firebase_token") token: String?): Single<ApiResponse<Any>>

    /**
     * Country and city go as strings here, while updateAccount sends them as numeric ids.
     */
    @FormUrlEncoded
    @POST("/member/register")
    fun register(
        @Field("email") email: String?,
        @Field("fullname") fullName: String?,
        @Field("gender") gender: String?,
        @Field("password") password: String?,
        @Field("birth_date") birthDate: String?,
        @Field("country") country: String?,
        @Field("city") city: String?
    ): Single<ApiResponse<Any>>

    /**
     * flag is a primitive Int, so it is always sent, unlike the nullable email.
     */
    @FormUrlEncoded
    @POST("/member/send-verification")
    fun sendVerificationCode(@Field("email") email: String?, @Field("flag") flag: Int): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/member/verify")
    fun verifyCode(@Field("flag") flag: Int, @Field("email") email: String?, @Field("token") code: String?): Single<ApiResponse<Any>>

    /**
     * Null arguments are dropped from the form. Calling with only fullname set sends just that one
     * field.
     */
    @FormUrlEncoded
    @POST("/member/update")
    fun updateAccount(
        @Field("email") email: String?,
        @Field("birth_date") birthDate: String?,
        @Field("city_id") cityId: Int?,
        @Field("country_id") countryId: Int?,
        @Field("fullname") fullName: String?,
        @Field("handphone") handphone: String?,
        @Field("gender") gender: String?
    ): Single<ApiResponse<Member>>
}
