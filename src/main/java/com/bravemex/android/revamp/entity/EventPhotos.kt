/*
 * Carries one photo's event id, flag, optional image string, and its width and height, each mapped
 * from a JSON key by Gson.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

class EventPhotos(

    @SerializedName("event_id")
    val eventId: Int,

    @SerializedName("flag")
    val flag: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("image_width")
    val imageWidth: Int,

    @SerializedName("image_height")
    val imageHeight: Int
)
