/*
 * Holds text plus an image URL and its width and height, all decoded by Gson from one JSON object.
 * Each @SerializedName gives the JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class PrimeWelcome(
    @SerializedName("img_url") val imageUrl: String,
    @SerializedName("img_width") val imageWidth: Int,
    @SerializedName("img_height") val imageHeight: Int,
    @SerializedName("app_name") val appName: String,
    @SerializedName("deskripsi") val description: String,
    @SerializedName("footer_text") val footerText: String,
    @SerializedName("welcome_header") val welcomeHeader: String,
    @SerializedName("welcome_body") val welcomeBody: String
)
