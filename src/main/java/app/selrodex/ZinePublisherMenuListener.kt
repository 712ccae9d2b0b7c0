/*
 * Handles the publisher screen's grid toggle and pull-to-refresh. Its two menu items swap places:
 * choosing one stores a span of 3 or 2 under "tag_grid_span_zine_publisher", hides itself, shows
 * the other item and asks the activity to rebuild the grid. Refreshing reloads from 0.
 */
package app.selrodex

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import app.prefs.PrefsHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.bravemex.android.R
import com.bravemex.android.zine.ZinePublisherActivity

class ZinePublisherMenuListener(
    private val activity: ZinePublisherActivity,
) : OnMenuItemClickListener, OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.item_grid) {
            // The shared preferences handle is created lazily here if nothing has set it yet.
            if (PrefsHelper.preferences == null) PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            PrefsHelper.preferences!!.edit().putInt("tag_grid_span_zine_publisher", 3).apply()
            item.isVisible = false
            activity.toolbar.menu.findItem(R.id.item_grid_3).isVisible = true
            activity.setupGridLayout()
        }
        // This is a separate if rather than an else. Because the two ids differ, only one of the
        // branches can run for a given item.
        if (itemId == R.id.item_grid_3) {
            if (PrefsHelper.preferences == null) PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            PrefsHelper.preferences!!.edit().putInt("tag_grid_span_zine_publisher", 2).apply()
            activity.toolbar.menu.findItem(R.id.item_grid).isVisible = true
            item.isVisible = false
            activity.setupGridLayout()
        }
        return false
    }

    override fun onRefresh() {
        activity.loadZines(0)
    }

}
