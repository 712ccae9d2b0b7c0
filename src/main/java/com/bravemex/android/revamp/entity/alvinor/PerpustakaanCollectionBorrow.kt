/*
 * Holds one library item's borrowing, wishlist and starter data as parsed from JSON by Gson. Each
 * property is bound to the snake_case key in its SerializedName annotation rather than to its
 * Kotlin name, so renaming a property keeps the mapping but editing a key string breaks it.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties, such as status, estimate, time left, the wishlist URIs and starter info,
 * are the ones the JSON may omit or send as null. Gson sets fields by reflection, so a missing key
 * for a non-null type is not rejected while parsing.
 */
data class PerpustakaanCollectionBorrow(
        @SerializedName("header") val header: String,
        @SerializedName("publication_type") val publicationType: String,
        @SerializedName("collection_id") val collectionId: Int,
        @SerializedName("edition_id") val editionId: Int,
        @SerializedName("library_id") val libraryId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("cover_url") val coverUrl: String,
        @SerializedName("cover_thumb_url") val coverThumbUrl: String?,
        @SerializedName("cover_height") val coverHeight: Int,
        @SerializedName("cover_width") val coverWidth: Int,
        @SerializedName("current_status") val currentStatus: String?,
        @SerializedName("estimate") val estimate: String?,
        @SerializedName("lend_duration") val lendDuration: String,
        @SerializedName("lendable") val lendable: Boolean,
        @SerializedName("btn_label") val btnLabel: String,
        @SerializedName("time_left") val timeLeft: String?,
        // wishlist
        @SerializedName("is_wishlist") val isWishlist: Boolean,
        @SerializedName("store_wishlist_uri") val storeWishlistUri: String?,
        @SerializedName("remove_wishlist_uri") val removeWishlistUri: String?,
        @SerializedName("is_demo") val isDemo: Boolean,
        @SerializedName("is_starter") val isStarter: Boolean,
        @SerializedName("starter_info") val starterInfo: StarterInfo?
)
