package alvinor.api

import com.google.gson.annotations.SerializedName

/**
 * Body of a borrow or queue request for one collection of a library.
 */
data class BorrowRequest(
    @SerializedName("collection_id") val collectionId: Int,
    @SerializedName("publication_type") val publicationType: String,
    @SerializedName("library_id") val libraryId: Int
)
