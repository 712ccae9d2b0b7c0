/*
 * Holds one library collection record read from JSON by Gson: ids, publication type, cover and
 * thumbnail images with their height and width, and stock and borrow kept as strings.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Only coverThumbUrl is nullable, so a thumbnail may lack a URL while its height and width stay
 * ints.
 */
data class BorrowingTime(
    @SerializedName("collection_id")
    val collectionId: Int,

    @SerializedName("library_id")
    val libraryId: Int,


    @SerializedName("publication_type")
    val publicationType: String,

    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("cover_height")
    val coverHeight: Int,
    @SerializedName("cover_width")
    val coverWidth: Int,

    @SerializedName("cover_thumb_url")
    val coverThumbUrl: String?,
    @SerializedName("cover_thumb_height")
    val coverThumbHeight: Int,
    @SerializedName("cover_thumb_width")
    val coverThumbWidth: Int,

    @SerializedName("stock")
    val stock: String,
    @SerializedName("borrow")
    val borrow: String
)
