package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * Plain Gson model. Unlike AlvinorMemberGroupDetail, it is not Parcelable.
 */
data class AlvinorMemberGroup(
    @SerializedName("group_name_id") val groupNameId: Int,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("group_member_count") val groupMemberCount: Int,
    @SerializedName("order_no") val orderNo: Int,
    @SerializedName("selected") val selected: Boolean = false
)
