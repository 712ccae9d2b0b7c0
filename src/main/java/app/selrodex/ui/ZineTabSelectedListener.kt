/*
 * Reacts to tab selection by hiding the popup, persisting the selected index and reconfiguring the
 * bottom navigation, grid menu, category button and category layout. Tabs are told apart by
 * comparing their text with localized strings, so any other tab gets only the shared steps.
 */
package app.selrodex.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.prefs.PrefsHelper
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.viewmodel.ZineEvent
import kotlinx.coroutines.launch

class ZineTabSelectedListener(private val activity: ZineActivity): OnTabSelectedListener {

    override fun onTabSelected(tab: Tab?) {
        activity.binding.popupLayout.visibility = View.GONE
        val tagPositionValue = activity.binding.tabZine.selectedTabPosition

        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // Preferences are opened lazily first so the assertion holds; apply writes asynchronously.
        PrefsHelper.preferences!!.edit().putInt("tag_zine_tab_position", tagPositionValue).apply()

        activity.binding.zineBottomNavigationView.visibility = if (tab?.text == activity.getString(R.string.timeline)) View.VISIBLE else View.GONE
        // Reads the visibility set just above, so it must follow it: the home view shows only on
        // the timeline tab with zine_home selected.
        activity.binding.zineTimelineHome.visibility = if (activity.binding.zineBottomNavigationView.visibility == View.VISIBLE && activity.binding.zineBottomNavigationView.selectedItemId == R.id.zine_home) View.VISIBLE else View.GONE

        if (tab?.text == activity.getString(R.string.subscribe) || tab?.text == activity.getString(R.string.favourite)) {

            // The subscribe and favourite tabs show the grid menu and hide both the
            // category button and the category layout.
            ZineActivity.getSpanGridViewModelOf(activity).layoutGridMenuVisible(true)
            activity.viewModel.onEvent(ZineEvent.CategoryButtonVisibility(false))

            activity.binding.zineCategoryLayout.visibility = View.GONE
        }
        else if (tab?.text == activity.getString(R.string.timeline)) {
            // On the timeline tab, the grid menu and category button are shown unless the bottom
            // navigation has general selected.
            ZineActivity.getSpanGridViewModelOf(activity).layoutGridMenuVisible(activity.binding.zineBottomNavigationView.selectedItemId != R.id.general)
            activity.viewModel.onEvent(ZineEvent.CategoryButtonVisibility(activity.binding.zineBottomNavigationView.selectedItemId != R.id.general))

            // Launches a coroutine in the activity's lifecycle scope that sets the category layout
            // visibility from the current timeline category.
            activity.lifecycleScope.launch (block = ZineCategoryVisibilityCollector(activity))
        }
    }

    override fun onTabUnselected(tab: Tab?) {}

    override fun onTabReselected(tab: Tab?) {}
}
