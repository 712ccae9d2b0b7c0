/*
 * Holds a library's group listing read through Gson: a header, the library id, the groups and an
 * info text with its title.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorMemberGroupInformation(
    val header: String,
    @SerializedName("library_id") val libraryId: Int,
    @SerializedName("list") val list: List<AlvinorMemberGroup>,
    @SerializedName("info_title") val infoTitle: String,
    @SerializedName("info") val info: String,
)
