/*
 * Handles the toolbar's grid-size menu and swipe-to-refresh for PelteVanActivity. A menu click
 * swaps which of the two grid items is visible and stores the chosen span count in shared
 * preferences. It then asks the activity to apply that count. A swipe refresh reloads the paging
 * adapter.
 */
package peltevan.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener

import app.prefs.PrefsHelper
import app.swiperefresh.SwipeRefreshCallback

import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity

class PelteVanMenuListener(
    val activity: PelteVanActivity
) : OnMenuItemClickListener, SwipeRefreshCallback {

    /** Called when an item in the action bar is selected.  */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultNumberOfColumns = PelteVanActivity.defaultIndex
        when {
            item.itemId == R.id.item_grid -> {
                activity.binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = true
                activity.binding.toolbar.menu.findItem(R.id.item_grid).isVisible = false
                // PrefsHelper.preferences is opened on first use here, which is why the non-null
                // assertion below holds.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val preferences: SharedPreferences = PrefsHelper.preferences!!
                // Choosing item_grid stores 3 columns and shows item_grid_3 as the way back;
                // item_grid_3 stores 2 and shows item_grid again.
                preferences.edit().putInt(
                    "tag_grid_span_book", 3
                ).apply()

            }
            item.itemId == R.id.item_grid_3 -> {
                activity.binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = false
                activity.binding.toolbar.menu.findItem(R.id.item_grid).isVisible = true
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val preferences: SharedPreferences = PrefsHelper.preferences!!
                preferences.edit().putInt(
                    "tag_grid_span_book", 2
                ).apply()
            }
        }

        // Runs after every menu click, including items that match neither branch.
        activity.updateSpanCount()
        return false
    }

    override fun onRefresh() {
        activity.adapter.refresh()
    }
}
