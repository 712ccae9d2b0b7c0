/*
 * Single flow collector whose type decides how to cast the target and value: type 0 toggles the
 * group screen's snackbar, 1 fills the profile form, 6 launches a newspaper header update, 8 sets
 * the zine category views, and any other type forwards a category to the timeline fragment's view
 * model. A mismatched target or value for a type throws on the cast.
 */
package app.alvinor.member

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.newspaper2.CategoryHeaderUpdater
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UiStateCollector(
    val target: Any,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val state = value as AlvinorSettingGroupState
                val activity = target as AlvinorSettingGroupActivity
                // While the flag stays set, every emission sets the text again, so the snackbar
                // follows the latest message.
                if (state.onLoadingDialog) {
                    activity.snackBar.setText(state.messageDialog)
                    activity.snackBar.show()
                } else {
                    activity.snackBar.dismiss()
                }
            }
            1 -> {
                (value as AlvinorMemberDetail?)?.let { member ->
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.editName.editText?.setText(member.fullName)
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.editNip.editText?.setText(member.identityNo)
                    (target as AlvinorSettingMemberUpdateProfileActivity).binding.editGeneration.editText?.setText(member.department)
                }
            }
            6 -> {
                val category = value as Category
                val activity = target as NewspaperActivity
                // The update runs in the activity's lifecycle scope, so it ends with that scope
                // rather than with this collector.
                activity.lifecycleScope.launch(block = CategoryHeaderUpdater(activity, category))
            }
            8 -> {
                val category = value as Category
                val binding = (target as ZineActivity).binding
                // Categories whose id is in this fixed list hide the category layout; the title is
                // set either way.
                binding.zineCategoryLayout.visibility = if (listOf(1400L, 1401L, 1403L, 2420L).contains(category.id)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.zineCategoryTitle.text = category.title
            }
            else -> {
                val category = value as Category
                // A category with id 0 is skipped and never reaches the view model.
                if (category.id != 0L) NewZineTimelineFragment.viewModelOf(target as NewZineTimelineFragment).setNewCategory(category)
            }
        }
    }
}
