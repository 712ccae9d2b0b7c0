/*
 * Groups a member's configuration into three nested Gson-parsed objects, plus a header read under
 * its property name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class PerpustakaanMemberConfiguration(

    val header: String,

    @SerializedName("library_info")
    val libraryInfo: LibraryInfo,

    @SerializedName("member_history")
    val memberHistory: MemberHistory,

    @SerializedName("member_info")
    val memberInfo: MemberInfo
)
