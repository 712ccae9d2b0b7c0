/*
 * Gson envelope holding a ResponseHeader under "response", a nullable generic "data" payload and
 * an optional member.
 */
package api

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Member

data class ApiNewResponse<T>(
    @SerializedName("response")
    val response: ResponseHeader,
    @SerializedName("data")
    val data: T?,
    @SerializedName("member")
    val member: Member?
)
