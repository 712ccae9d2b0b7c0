/*
 * Sealed set of UI actions handled by the approval view model's onEvent: save or reject the
 * request, choose the member type, and add or remove a selected group.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.GroupMemberApproval

sealed class AlvinorSettingConfirmationApprovalMemberEvent {
    object Save : AlvinorSettingConfirmationApprovalMemberEvent()
    object Reject : AlvinorSettingConfirmationApprovalMemberEvent()
    data class SetIsAdmin(val value: Int) : AlvinorSettingConfirmationApprovalMemberEvent()
    data class AddGroup(val groupMemberApproval: GroupMemberApproval) : AlvinorSettingConfirmationApprovalMemberEvent()
    data class DeleteGroup(val groupMemberApproval: GroupMemberApproval) : AlvinorSettingConfirmationApprovalMemberEvent()
}
