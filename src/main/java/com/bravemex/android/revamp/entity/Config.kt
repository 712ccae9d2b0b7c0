package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so Gson skips the constructor. Absent flags read as false, and an absent
 * string or member reads as null.
 */
data class Config(
    @SerializedName("zine_enable")
    val zineEnable: Boolean,
    @SerializedName("book_enable")
    val bookEnable: Boolean,
    @SerializedName("newspaper_enable")
    val newspaperEnable: Boolean,
    @SerializedName("base_api_url")
    val baseApiUrl: String,
    @SerializedName("payment_url")
    val paymentUrl: String,
    @SerializedName("home_latest_count")
    val homeLatestCount: String,
    @SerializedName("home_loading_url")
    val homeLoadingUrl: String,
    @SerializedName("home_loading_width")
    val homeLoadingWidth: String,
    @SerializedName("home_loading_height")
    val home_loading_height: String,
    @SerializedName("cart")
    val cart: Boolean,
    @SerializedName("member")
    val member: ConfigurationFile
)
