package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Each collection_list entry is parsed into AlvinorAllocation, so it follows that class's JSON
 * keys.
 */
data class AlvinorAllocationGroupResponse(
    @SerializedName("header")
    val header: String,
    @SerializedName("library_id")
    val libraryId: String,
    @SerializedName("group_id")
    val groupId: Int,
    @SerializedName("collection_list")
    val collection: List<AlvinorAllocation>
)
