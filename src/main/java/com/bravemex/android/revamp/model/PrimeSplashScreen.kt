/*
 * Describes the splash screen for one prime_id: a main image, a powered logo and an optional
 * supported logo, each with light and dark URLs and sizes, plus background colors and a user info
 * URL. Gson fills it from JSON by the key each SerializedName gives, so a property may be renamed
 * freely while the key strings must match the payload.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two supported logo URLs are nullable; the supported logo sizes stay plain Ints even
 * when its URL is null.
 */
data class PrimeSplashScreen(
    @SerializedName("prime_id")
    val primeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("splash_screen_url")
    val splashScreenUrl: String,
    @SerializedName("splash_screen_url_dark")
    val splashScreenUrlDark: String,
    @SerializedName("screen_width")
    val screenWidth: Int,
    @SerializedName("screen_width_dark")
    val screenWidthDark: Int,
    @SerializedName("screen_height")
    val screenHeight: Int,
    @SerializedName("screen_height_dark")
    val screenHeightDark: Int,
    @SerializedName("powered_logo")
    val poweredLogoUrl: String,
    @SerializedName("powered_logo_dark")
    val poweredLogoUrlDark: String,
    @SerializedName("powered_width")
    val poweredWidth: Int,
    @SerializedName("powered_width_dark")
    val poweredWidthDark: Int,
    @SerializedName("powered_height")
    val poweredHeight: Int,
    @SerializedName("powered_height_dark")
    val poweredHeightDark: Int,
    @SerializedName("supported_logo")
    val supportedLogoUrl: String?,
    @SerializedName("supported_logo_dark")
    val supportedLogoUrlDark: String?,
    @SerializedName("supported_width")
    val supportedWidth: Int,
    @SerializedName("supported_width_dark")
    val supportedWidthDark: Int,
    @SerializedName("supported_height")
    val supportedHeight: Int,
    @SerializedName("supported_height_dark")
    val supportedHeightDark: Int,
    @SerializedName("bg_color")
    val backgroundColor: String,
    @SerializedName("bg_color_dark")
    val backgroundColorDark: String,
    @SerializedName("user_info")
    val userInfoUrl: String,
)
