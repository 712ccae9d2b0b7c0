/*
 * Holds an account record read from JSON by Gson, each property bound to the snake_case key named
 * in its SerializedName annotation, such as library_member_id for libraryMemberId.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * The is_demo and is_admin flags are kept as integers, not booleans, and date stays an unparsed
 * string.
 */
data class AlvinorAccountDetail(
    @SerializedName("library_name")
    val libraryName: String,
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("library_member_id")
    val libraryMemberId: Int,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("identity_no")
    val identityNo: String,
    @SerializedName("department")
    val department: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("is_demo")
    val isDemo: Int,
    @SerializedName("is_admin")
    val isAdmin: Int,
    @SerializedName("is_demo_caption")
    val isDemoCaption: String,
    @SerializedName("group_list")
    val groupList: List<String>,
    @SerializedName("histories")
    val histories: List<String>
)
