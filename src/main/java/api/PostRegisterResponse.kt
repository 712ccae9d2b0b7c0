/*
 * Gson body of a registration call: success and register flags, plus an optional member and
 * message.
 */
package api

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Member

data class PostRegisterResponse (
    @SerializedName("success") val success: Boolean,
    @SerializedName("register") val register: Boolean,
    @SerializedName("member") val member: Member?,
    @SerializedName("message") val message: String?
        ){

}
