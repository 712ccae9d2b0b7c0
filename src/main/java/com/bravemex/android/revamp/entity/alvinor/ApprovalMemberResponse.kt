/*
 * Wraps a dated list of ApprovalMember rows and their count.
 */
package com.bravemex.android.revamp.entity.alvinor

data class ApprovalMemberResponse(
        val date : String,
        val data : List<ApprovalMember>,
        val count : Int
)
