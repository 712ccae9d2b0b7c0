/*
 * Carries a member's name and email plus an optional image, its pixel size and description, as
 * read from JSON.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class PrimeMemberStatus(

    @SerializedName("fullname")
    val fullname: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("img_url")
    val imageUrl: String?,

    @SerializedName("img_width")
    val imageWidth: Int?,

    @SerializedName("img_height")
    val imageHeight: Int?,

    @SerializedName("description")
    val description: String?
)
