package alvinor.api

import com.google.gson.annotations.SerializedName

/**
 * Body of setting a library's borrowing time to one of the offered option values.
 */
data class BorrowSettingRequest(
    @SerializedName("library_id") val libraryId: Int,
    @SerializedName("value") val value: Int
)
