/*
 * Pairs a list of group names and one info string with a section label, read from snake_case JSON
 * keys.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class MemberInfo(
    @SerializedName("group_list")
    val groupList: List<String>,
    @SerializedName("info_1")
    val info1: String,
    @SerializedName("section_label")
    val sectionLabel: String
)
