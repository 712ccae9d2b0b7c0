/*
 * Routes two-argument checkbox callbacks from several Alvinor setting screens to their view
 * models, with kind choosing both the expected target type and how the arguments are read. Group
 * toggles arrive as (Boolean, OptionValue) for kinds 0, 2, 3 and 5, and member toggles as
 * (AlvinorMember, Boolean) for kinds 1 and 4. Each branch casts, builds the matching event and
 * sends it through the target's viewModel.onEvent. A kind outside 0 to 5 does nothing.
 */
package app.alvinor.listener

import com.bravemex.android.revamp.entity.alvinor.GroupMemberApproval
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingMemberUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditEvent

class GroupSelectionAction(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        // A target or argument that is not the type its kind expects makes the cast throw
        // ClassCastException.
        when (kind) {
            // The checked flag and the group's value travel together in one CheckGroup event,
            // leaving the add-or-remove choice to the view model.
            0 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                (target as AlvinorSettingMemberUpdateGroupBottomSheet).viewModel.onEvent(
                    AlvinorSettingMemberListEvent.CheckGroup(checked, group.value)
                )
            }
            // Argument order is reversed here, with the member first and the flag second; passing
            // a Boolean first makes the cast throw.
            1 -> {
                val member = first as AlvinorMember
                val checked = second as Boolean
                // Selection is keyed by libraryMemberId. Checking adds that id with SelectMember,
                // and unchecking removes it with UnSelectMember.
                if (checked) {
                    (target as AlvinorSettingBlockedMemberListActivity).viewModel.onEvent(
                        AlvinorSettingMemberListEvent.SelectMember(
                            member.libraryMemberId
                        )
                    )
                } else {
                    (target as AlvinorSettingBlockedMemberListActivity).viewModel.onEvent(
                        AlvinorSettingMemberListEvent.UnSelectMember(
                            member.libraryMemberId
                        )
                    )
                }
            }
            // Unlike kinds 0 and 3, checking and unchecking become separate AddGroup and
            // DeleteGroup events. Each carries the OptionValue converted to a GroupMemberApproval.
            2 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                // The conversion runs inside GroupMemberApproval.run, which puts
                // GroupMemberApproval in scope as the receiver that toGroupMemberApproval needs.
                if (checked) {
                    (target as AlvinorSettingConfirmationApprovalMemberActivity).viewModel.onEvent(
                        AlvinorSettingConfirmationApprovalMemberEvent.AddGroup(
                            GroupMemberApproval.run { group.toGroupMemberApproval() }
                        )
                    )
                } else {
                    (target as AlvinorSettingConfirmationApprovalMemberActivity).viewModel.onEvent(
                        AlvinorSettingConfirmationApprovalMemberEvent.DeleteGroup(
                            GroupMemberApproval.run { group.toGroupMemberApproval() }
                        )
                    )
                }
            }
            // Same shape as kind 0, but aimed at the member detail screen and sent as
            // AlvinorMemberDetailEvent.CheckGroup.
            3 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                (target as AlvinorSettingMemberDetailActivity).viewModel.onEvent(
                    AlvinorMemberDetailEvent.CheckGroup(checked, group.value)
                )
            }
            // Same handling as kind 1, but aimed at the member list screen instead of the blocked
            // member list; both use AlvinorSettingMemberListEvent.
            4 -> {
                val member = first as AlvinorMember
                val checked = second as Boolean
                if (checked) {
                    (target as AlvinorSettingMemberListActivity).viewModel.onEvent(
                        AlvinorSettingMemberListEvent.SelectMember(
                            member.libraryMemberId
                        )
                    )
                } else {
                    (target as AlvinorSettingMemberListActivity).viewModel.onEvent(
                        AlvinorSettingMemberListEvent.UnSelectMember(
                            member.libraryMemberId
                        )
                    )
                }
            }
            // UpdateGroup takes the group value first and the checked flag second, the reverse of
            // the callback's order.
            5 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                (target as AlvinorSettingPublicationAllocationEditActivity).viewModel.onEvent(
                    AlvinorSettingPublicationAllocationEditEvent.UpdateGroup(
                        group.value,
                        checked
                    )
                )
            }
            // Kind 6 (the flow collector's context check) and the Balloon touch fallback were
            // library internals of this lambda group; no app code constructs them.
        }
    }
}
