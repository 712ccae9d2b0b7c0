package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so Gson skips the constructor. Absent keys read as false, and an absent
 * member reads as null.
 */
data class Config(
    @SerializedName("zine_enable")
    val zineEnable: Boolean,
    @SerializedName("book_enable")
    val bookEnable: Boolean,
    @SerializedName("newspaper_enable")
    val newspaperEnable: Boolean,
    @SerializedName("base_api_url")
    val baseApiUrl: Boolean,
    @SerializedName("payment_url")
    val paymentUrl: Boolean,
    @SerializedName("home_latest_count")
    val homeLatestCount: Boolean,
    @SerializedName("home_loading_url")
    val homeLoadingUrl: Boolean,
    @SerializedName("home_loading_width")
    val homeLoadingWidth: Boolean,
    @SerializedName("home_loading_height")
    val home_loading_height: Boolean,
    @SerializedName("cart")
    val cart: Boolean,
    @SerializedName("member")
    val member: ConfigurationFile
)
