/*
 * Supplies tab titles and toolbar menu actions for the newspaper screen. The newspaper_subscribe
 * preference decides the tab set. When it is "1" the tabs are subscribe, timeline and favourite;
 * otherwise they are timeline and favourite, so the same page index means a different tab. The
 * menu toggles the stored grid span between 2 and 3 and pushes the new layout to all three
 * fragments. It also shows the date dialog from the timeline page and opens search.
 */
package app.newspaper.listener

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import app.core3.AppUtils
import app.core3.PrefUtil
import app.prefs.PrefsHelper
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.newspaper.NewspaperActivity

class NewspaperMenuHandler(private val activity: NewspaperActivity) : OnMenuItemClickListener, TabConfigurationStrategy {


    override fun onConfigureTab(view: Tab, pos: Int) {
        val tabs = NewspaperActivity.DEFAULT_TAB
        // With the subscribe tab, position 2 and above are favourite; without it, every position
        // from 1 up is favourite.
        if (PrefUtil.getString("newspaper_subscribe", "").equals("1")) {
            if (pos == 0) {
                view.setText(activity.getString(R.string.subscribe))
            } else if (pos == 1) {
                view.setText(activity.getString(R.string.timeline))
            } else {
                view.setText(activity.getString(R.string.favourite))
            }
        } else {
            if (pos == 0) {
                view.setText(activity.getString(R.string.timeline))
            } else {
                view.setText(activity.getString(R.string.favourite))
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val tabs = NewspaperActivity.DEFAULT_TAB
        val idx = item!!.itemId
        val fragment = activity.subscribeFragment
        if (idx == R.id.menu_ns_change_date) {
            if (PrefUtil.getString("newspaper_subscribe", "").equals("1")) {
                // The date dialog opens only on the timeline page, index 1 with the subscribe tab
                // and 0 without, and only when subscribeFragment is set.
                if (fragment != null && activity.viewPager.currentItem == 1) activity.dateDialog.show()
            } else {
                if (fragment != null && activity.viewPager.currentItem == 0) activity.dateDialog.show()
            }
        } else if (idx == R.id.menu_ns_layout) {
            // A stored 2, or no value (which defaults to 2), becomes 3; any other value becomes 2.
            val tagSpan = if (PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_span_newspaper", 2) == 2) {
                3
            } else {
                2
            }
            PrefsHelper.getSharedPrefs(activity)
                .edit()
                .putInt("tag_grid_span_newspaper", tagSpan)
                .apply()
            // apply() updates the in-memory preferences at once, so this reads the new span. A
            // stored 3 becomes 2 here, giving true and the list icon.
            val boolean = if (PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_span_newspaper", 2) == 2) {
                true
            } else {
                false
            }
            // The icon changes only where the is_can_change_grid resource is true, but the
            // fragments below are updated either way.
            if (activity.resources.getBoolean(R.bool.is_can_change_grid)) {
                val iconLayout = if (boolean) {
                    R.drawable.ic_view_list_black_24dp
                } else {
                    R.drawable.ic_view_grid_black_24dp
                }
                activity.gridMenuItem.setIcon(iconLayout)
            }
            activity.timelineFragment.setLayoutFullCover(boolean)
            // fragment!! throws if subscribeFragment is null.
            fragment!!.setLayoutFullCover(boolean)
            activity.favouriteFragment.setLayoutFullCover(boolean)
        } else if (idx == R.id.menu_ns_search) {
            val i = Intent(activity, SearchActivity::class.java)
            val bundle = Bundle().apply {
                putInt("id_publication", 3)
            }
            i.putExtras(bundle)
            AppUtils.startActivityWithFadeSafe(activity.context, i)
        }
        // Returns false for every item, including the ones handled above.
        return false
    }

}
