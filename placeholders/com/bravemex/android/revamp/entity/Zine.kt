// Placeholder until P1 brings com/bravemex/android/revamp/entity/Zine.kt
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Zine(
    var id: Long = 0,
    var sku: String? = "",
    var title: String? = null,
    @SerializedName("cover_story")
    var coverStory: String? = null,
    @SerializedName("pub_date")
    var pubDate: Long = 0,
    @SerializedName("pub_date_txt")
    var pubDateTxt: String? = "",
    @SerializedName("thumb_url")
    var thumbUrl: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    var url: String? = "",
    @SerializedName("page_count")
    var pageCount: Int = 0,
    @SerializedName("pub_type_txt")
    var pubTypeTxt: String? = "",
    var editorial: String? = "",
    var toc: String? = "",
    @SerializedName("preview_enabled")
    var previewEnabled: Boolean = true,
    @SerializedName("price")
    var priceFinal: Double = 0.0,
    @SerializedName("price_orig")
    var priceOrig: Double = 0.0,
    @SerializedName("price_desc")
    var priceDesc: String? = "",
    @SerializedName("price_txt")
    var priceText: String? = "",
    @SerializedName("is_free")
    var isFree: Boolean = false,
    @SerializedName("is_wishlist")
    var isWishlist: Boolean = false,
    var status: Int = 0,
    @SerializedName("status_klien")
    var statusKlien: Int = 0,
    @SerializedName("stop_publish")
    var stopPublish: Int = 0,
    @SerializedName("owned")
    var isOwned: Boolean = false,
    @SerializedName("has_library")
    var hasLibrary: Boolean = false,
    @SerializedName("is_edition_covered")
    var isEditionCovered: Boolean = false,
    var subscribed: Boolean = false,
    val image_width: Double = 0.0,
    val image_height: Double = 0.0,
    val ribbon: Int = 0,
    @SerializedName("is_replica")
    val isReplica: Boolean? = false
)
