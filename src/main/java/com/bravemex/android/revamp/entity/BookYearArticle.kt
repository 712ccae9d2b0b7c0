/*
 * Gson maps a JSON object with snake_case keys onto one member's entry. The entry holds an
 * impression text, a profile photo, up to three extra photos, a list of EventPhotos and an
 * optional release date. Each photo comes with its own width and height.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

/**
 * Photo URLs one to three are nullable, but their widths and heights are non-null Int. So whether
 * a photo exists is told by its URL, not by its dimensions.
 */
data class BookYearArticle(
    @SerializedName("profile_member_id")
    val profileMemberId: String,
    @SerializedName("profile_name")
    val profileName: String,
    @SerializedName("impression")
    val impression: String,
    @SerializedName("photo_profile")
    val photoProfile: String,
    @SerializedName("photo_profile_width")
    val photoProfileWidth: Int,
    @SerializedName("photo_profile_height")
    val photoProfileHeight: Int,
    @SerializedName("photo_1")
    val photoOne: String?,
    @SerializedName("photo_1_width")
    val photoOneWidth: Int,
    @SerializedName("photo_1_height")
    val photoOneHeight: Int,
    @SerializedName("photo_2")
    val photoTwo: String?,
    @SerializedName("photo_2_width")
    val photoTwoWidth: Int,
    @SerializedName("photo_2_height")
    val photoTwoHeight: Int,
    @SerializedName("photo_3")
    val photoThree: String?,
    @SerializedName("photo_3_width")
    val photoThreeWidth: Int,
    @SerializedName("photo_3_height")
    val photoThreeHeight: Int,
    @SerializedName("event_photos")
    val eventPhotos: List<EventPhotos>,
    @SerializedName("release_date")
    val releaseDate: String?,
)
