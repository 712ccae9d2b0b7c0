/*
 * Status block that ApiNewResponse reads from "response": status text, message, code and url.
 */
package api

import com.google.gson.annotations.SerializedName

data class ResponseHeader(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("code") val code: Int,
    @SerializedName("url") val url: String
)
