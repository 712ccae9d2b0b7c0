/*
 * Gson model pairing a library's integer id with its list of member groups.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorMemberGroupList(
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("group_list")
    val groupList: List<AlvinorMemberGroup>
)
