/*
 * Gson binds one banner here; urlLink alone is renamed, from url_link, and nullable.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Banner(

    val height: Int,

    val orientation: String,

    val sequence_number: Int,

    val url: String,

    @SerializedName("url_link")
    val urlLink: String?,

    val width: Int
)
