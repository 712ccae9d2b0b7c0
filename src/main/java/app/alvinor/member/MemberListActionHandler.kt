/*
 * Serves three screen events with one class: menu clicks (kind 0 toggles search, other kinds open
 * add member), activity results and pull-to-refresh. Results and refreshes both send a Load event
 * to the view model.
 */
package app.alvinor.member

import android.app.Activity
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.alvinor.setting.AddAlvinorMemberDialogFragment
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent

// kind 0 handles the search menu, any other kind the add-member menu.
class MemberListActionHandler(
    private val activity: AlvinorSettingBlockedMemberListActivity,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> onMenuItemClick0(item)
            else -> onMenuItemClick1(item)
        }
        // Every item is reported as unhandled, including the ones acted on.
        return false
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK reloads; a cancelled return leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
        }
    }

    /**
     * The spinner stops later, in BlockedMemberListObserver kind 1, once the load status leaves
     * LOADING.
     */
    override fun onRefresh() {
        activity.viewModel.onEvent(AlvinorSettingMemberListEvent.Load)
    }

    private fun onMenuItemClick0(item: MenuItem) {
        // The transition is started before the visibility change so that change animates; it runs
        // for every item, not only search.
        TransitionManager.beginDelayedTransition(activity.binding.root)
        if (item.itemId == R.id.search) {
            val visie = activity.binding.inputSearch
            // VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
            visie.visibility = when (visie.visibility == View.VISIBLE) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    private fun onMenuItemClick1(item: MenuItem) {
        if (item.itemId == R.id.menu_add) {
            val dialog = AddAlvinorMemberDialogFragment()
            dialog.show(activity.supportFragmentManager, "Add Member")
        }
    }
}
