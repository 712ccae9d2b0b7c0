/*
 * Tag record whose fields Gson fills from keys id_tag and nama_tag.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id_tag")
    var idTag: Int,
    @SerializedName("nama_tag")
    var nameTag: String
)
