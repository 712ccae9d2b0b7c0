package app.alvinor.listener

import a6.A_2
import android.view.MotionEvent
import android.view.View
import b6.r_2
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
import com.skydoves.balloon.Balloon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Kind fixes both the type target is cast to and how the two arguments are read. A target or
 * argument of the wrong type throws ClassCastException.
 */
class GroupSelectionAction(
    val target: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                (target as AlvinorSettingMemberUpdateGroupBottomSheet).viewModel.onEvent(
                    AlvinorSettingMemberListEvent.CheckGroup(checked, group.value)
                )
            }
            // Kinds 1 and 4 take (member, checked), while kinds 0, 2, 3 and 5 take (checked,
            // group), so argument order depends on kind.
            1 -> {
                val member = first as AlvinorMember
                val checked = second as Boolean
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
            2 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                if (checked) {
                    (target as AlvinorSettingConfirmationApprovalMemberActivity).viewModel.onEvent(
                        AlvinorSettingConfirmationApprovalMemberEvent.AddGroup(
                            GroupMemberApproval.toGroupMemberApproval(group)
                        )
                    )
                } else {
                    (target as AlvinorSettingConfirmationApprovalMemberActivity).viewModel.onEvent(
                        AlvinorSettingConfirmationApprovalMemberEvent.DeleteGroup(
                            GroupMemberApproval.toGroupMemberApproval(group)
                        )
                    )
                }
            }
            3 -> {
                val checked = first as Boolean
                val group = second as OptionValue
                (target as AlvinorSettingMemberDetailActivity).viewModel.onEvent(
                    AlvinorMemberDetailEvent.CheckGroup(checked, group.value)
                )
            }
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
            // First is a running count and second is one context element, checked against the
            // element stored under the same key in target.
            6 -> {
                val count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as A_2).b[key]
                // Job elements need not be identical. The emitting job only has to reach
                // collectJob by climbing parents through r_2 instances.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // Walk up through scope coroutines until the collector's job or a foreign job is reached
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is r_2<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parent
                    }
                    // Reaching a non-r_2 job or running out of parents before collectJob counts as
                    // emission from another coroutine and throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // If both collectJob and the chain end are null the check passes, but count
                    // stays unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // Other elements must be the very same instance. Each match adds one, for example
                // two matches from 0 give 2, and a mismatch returns Int.MIN_VALUE as a sentinel
                // far below any real count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            else -> {
                // Any kind not handled above, including negative ones, forwards target, view and
                // event to Balloon.a and returns its result.
                val view = first as View
                val event = second as MotionEvent
                return Balloon.a((target as View), view, event)
            }
        }
        // Kinds 0 to 5 return Unit; only kind 6 and the fallback return a computed value.
        return Unit
    }
}
