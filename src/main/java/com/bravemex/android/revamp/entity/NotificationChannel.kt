/*
 * Gson-mapped pair of a channel id and its title.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class NotificationChannel(

    @SerializedName("channel_id")
    val channelId: Int,

    @SerializedName("title")
    val title: String

)
