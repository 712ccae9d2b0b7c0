/*
 * Gson body with a success flag and a non-null message.
 */
package api

import com.google.gson.annotations.SerializedName

data class PostSuccessResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
    )
