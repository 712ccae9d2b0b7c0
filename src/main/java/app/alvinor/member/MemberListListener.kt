/*
 * Listens on the member list screen for toolbar menu clicks, swipe-to-refresh and results from
 * launched screens. A refresh or a RESULT_OK result sends a Load event to the view model whatever
 * kind is. Kind only chooses how menu clicks are handled: 0 toggles the search field, and any
 * other value opens the add-member dialog.
 */
package app.alvinor.member

import android.app.Activity
import android.transition.TransitionManager
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.alvinor.setting.AddAlvinorMemberDialogFragment
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent

class MemberListListener(
    @JvmField val activity: AlvinorSettingMemberListActivity,
    @JvmField val kind: Int,
) : OnMenuItemClickListener, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // The delayed transition starts before the visibility change so that the change is
                // animated.
                TransitionManager.beginDelayedTransition(
                    activity.binding.root,
                )
                if (item.itemId == R.id.search) {
                    // Toggles the search input
                    val visibility = !(activity.binding.inputSearch.isVisible)
                    activity.binding.inputSearch.isVisible = visibility
                }
            }

            else -> {
                when (item.itemId) {
                    R.id.menu_add -> {
                        AddAlvinorMemberDialogFragment().show(
                            activity.supportFragmentManager,
                            "Add Member"
                        )
                    }
                }
            }
        }
        // False is returned for every item, including the ones handled above, so the toolbar
        // treats each click as not consumed.
        return false
    }

    override fun onRefresh() {
        activity.viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
    }
}
