package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Here duration is an Int, while AlvinorAllocation keeps it as a String, and groups are Group
 * rather than AllocationGroup. The two types are not interchangeable.
 */
data class AlvinorAllocationDetail(
    @SerializedName("collection_id")
    val id: Int,
    val copies: String,
    @SerializedName("coverthumb")
    val coverThumb: String,
    @SerializedName("coverthumb_height")
    val coverThumbHeight: Int,
    @SerializedName("coverthumb_width")
    val coverThumbWidth: Int,
    @SerializedName("created_at")
    val createdAt: String,
    val duration: Int,
    @SerializedName("duration_txt")
    val durationTxt: String,
    @SerializedName("edition_id")
    val editionId: Int,
    @SerializedName("group_info")
    val groupInfo: String,
    @SerializedName("group_list")
    val groupList: List<Group>,
    val header: String,
    @SerializedName("publication_type")
    val publicationType: String,
    val subtitle: String,
    val title: String
)
