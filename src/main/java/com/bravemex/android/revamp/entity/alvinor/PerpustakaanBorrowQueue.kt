/*
 * Holds one borrowed or queued library item as Gson decodes it, with each JSON key named in its
 * SerializedName annotation. toAlvinorCollectionBorrow turns the item into a
 * PerpustakaanCollectionBorrow for code that works with that type. The class only has read-only
 * properties and no other state. Each call builds a new object from the same values.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * footerText has no SerializedName, so with Gson's default naming it is read from the JSON key
 * footerText, while every other property uses the snake_case key in its annotation.
 * toAlvinorCollectionBorrow drops libraryId and footerText too. It passes the literal 0 fifth,
 * true fourteenth and null last, so those fields of the result never take values from this item.
 */
data class PerpustakaanBorrowQueue(
    @SerializedName("collection_id") val collectionId: Int,
    @SerializedName("edition_id") val editionId: Int,
    @SerializedName("queue_id") val queueId: Int,
    @SerializedName("borrow_id") val borrowId: Int,
    @SerializedName("publication_type") val publicationType: String,
    @SerializedName("header") val header: String,
    @SerializedName("title") val title: String,
    @SerializedName("library_name") val libraryName: String?,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("cover_thumb_url") val coverThumbUrl: String?,
    @SerializedName("cover_height") val coverHeight: Int,
    @SerializedName("cover_width") val coverWidth: Int,
    @SerializedName("cover_thumb_width") val coverThumbWidth: Int,
    @SerializedName("cover_thumb_height") val coverThumbHeight: Int,
    @SerializedName("queue_at") val queueAt: String?,
    @SerializedName("btn_label") val btnLabel: String,
    @SerializedName("estimate_at") val estimateAt: String?,
    @SerializedName("store_wishlist_uri") val storeWishlistUri: String?,
    @SerializedName("remove_wishlist_uri") val removeWishlistUri: String?,
    val footerText: String?,
    @SerializedName("time_left") val timeLeft: String? = null,
    @SerializedName("is_wishlist") val isWishlist: Boolean,
    @SerializedName("is_demo") val isDemo: Boolean,
    @SerializedName("is_starter") val isStarter: Boolean = false,
    @SerializedName("library_id") val libraryId: Int? = null,
) {
    /**
     * Arguments are positional, so their order must follow the PerpustakaanCollectionBorrow
     * constructor. queueId, borrowId and the thumbnail sizes are not carried over, and
     * a null estimateAt is passed on as an empty string.
     */
    fun toAlvinorCollectionBorrow() : PerpustakaanCollectionBorrow =
        PerpustakaanCollectionBorrow(
            header,
            publicationType,
            collectionId,
            editionId,
            0,
            title,
            coverUrl,
            coverThumbUrl,
            coverHeight,
            coverWidth,
            libraryName,
            queueAt,
            estimateAt.orEmpty(),
            true,
            btnLabel,
            timeLeft,
            isWishlist,
            storeWishlistUri,
            removeWishlistUri,
            isDemo,
            isStarter,
            null,
        )
}
