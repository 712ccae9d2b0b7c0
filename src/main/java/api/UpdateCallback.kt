package api

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the library (Alvinor) replies: a status header and the data.
 */
data class UpdateCallback<T>(
    @SerializedName("response")
    val response: ResponseHeader,
    @SerializedName("data")
    val data: T?
)
