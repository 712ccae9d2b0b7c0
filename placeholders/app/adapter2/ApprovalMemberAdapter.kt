// Placeholder until ALV2 (ALV2A) brings app/adapter2/ApprovalMemberAdapter.kt
package app.adapter2

import com.bravemex.android.revamp.entity.alvinor.ApprovalMember

class ApprovalMemberAdapter(val onClick: (ApprovalMember) -> Unit) {
    var data: ArrayList<ApprovalMember> = arrayListOf()
}
