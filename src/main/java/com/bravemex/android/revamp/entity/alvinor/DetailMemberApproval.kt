/*
 * Maps one member's details from JSON, including name, identity number, department, library ids
 * and the groups listed under group_list.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * The approve default of 2 applies when the object is built in Kotlin without that argument.
 */
data class DetailMemberApproval(
    @SerializedName("department")
    val department: String,
    @SerializedName("fullname")
    val fullName: String,
    @SerializedName("group_list")
    val groupList: List<GroupMemberApproval>,
    @SerializedName("identity_no")
    val identityNo: String,
    @SerializedName("member_type")
    val memberType: Int,
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("library_member_id")
    val libraryMemberId: Int,
    @SerializedName("approve")
    val approve: Int = 2
)
