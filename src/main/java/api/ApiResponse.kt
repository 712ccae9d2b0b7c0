/*
 * Gson envelope with a numeric status, a message, nullable generic data and an optional member;
 * ErrorInterceptor parses error bodies as ApiResponse<ErrorResponse>.
 */
package api

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Member

data class ApiResponse<T>(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: T?,
    @SerializedName("member")
    val member: Member?
)
