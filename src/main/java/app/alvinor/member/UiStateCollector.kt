package app.alvinor.member

import android.view.View
import android.view.animation.PathInterpolator
import androidx.lifecycle.lifecycleScope
import app.newspaper.NewspaperCategoryTask
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One collector serves several flows. `type` selects the branch, and that branch casts `target`
 * and `value` to its own types, so a mismatched pair throws ClassCastException on the first
 * emission.
 */
class UiStateCollector(
    val target: Any,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val state = value as AlvinorSettingGroupState
                val activity = target as AlvinorSettingGroupActivity
                if (state.onLoadingDialog) {
                    activity.snackBar.m(state.messageDialog)
                    activity.snackBar.n()
                } else {
                    activity.snackBar.c(3)
                }
            }
            // A null member is ignored and the fields keep their current text.
            1 -> {
                (value as AlvinorMemberDetail?)?.let { member ->
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.inputFullName.editText?.setText(member.fullName)
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.inputIdentityNo.editText?.setText(member.identityNo)
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.inputDepartment.editText?.setText(member.department)
                }
            }
            2 -> {
                val indexed = value as z5.G_2
                val source = target as M0.t_2
                source.b.emit(indexed)
                source.a.b(indexed)
            }
            3 -> {
                val event = value as M0.w0_2
                // Only Y5.B_2 is swallowed; any other exception from i still reaches the flow.
                try {
                    (target as M0.b2_2).a.i(event)
                } catch (e: Y5.B_2) {
                    // The channel is already closed; the value is dropped.
                }
            }
            4 -> (target as Y5.t_2).j(value as Unit)
            5 -> {
                val feature = value as androidx.window.layout.k_2
                (target as X0.d_2).d?.let {
                    ((it as A6.C).b as X0.k_2).run {
                        E_2 = feature
                        val transition: e1.E = e1.f_2()
                        transition.c = 300L
                        // Cubic Bézier easing with control points (0.2, 0) and (0, 1).
                        transition.d = PathInterpolator(0.2f, 0f, 0f, 1f)
                        e1.I_2.a(this, transition)
                        requestLayout()
                    }
                }
            }
            6 -> {
                val category = value as Category
                val activity = target as NewspaperActivity
                // Launched in the activity's lifecycle scope, so the task is cancelled together
                // with that scope.
                activity.lifecycleScope.launch(block = NewspaperCategoryTask(activity, category, null))
            }
            7 -> {
                val subscription = target as d6.e_2
                // The value is delivered before demand is counted down, so each emission uses one
                // unit; a count of 1 drops to 0 and suspends here.
                subscription.e.onNext(value)
                if (d6.e_2.a0().decrementAndGet(subscription) <= 0L) {
                    // No demand left: park the continuation until it is resumed
                    suspendCancellableCoroutine<Unit> { continuation ->
                        d6.e_2.Z().set(subscription, continuation)
                    }
                } else {
                    // Even with demand left, this throws if the subscription's context has been
                    // cancelled.
                    subscription.coroutineContext.ensureActive()
                }
            }
            8 -> {
                val category = value as Category
                val binding = (target as ZineActivity).binding
                // These four category ids hide the category layout and every other id shows it;
                // the title is set in both cases.
                binding.zineCategoryLayout.visibility = if (listOf(1400L, 1401L, 1403L, 2420L).contains(category.id)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.zineCategoryTitle.text = category.title
            }
            else -> {
                val category = value as Category
                // A category with id 0 is skipped, so the view model keeps its current category.
                if (category.id != 0L) NewZineTimelineFragment.viewModelOf(target as NewZineTimelineFragment).setNewCategory(category)
            }
        }
    }
}
