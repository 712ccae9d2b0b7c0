/*
 * Handles the toolbar's grid toggle and the swipe-to-refresh gesture for the publisher group
 * screen. The two menu items replace each other: tapping one hides it, shows the other, changes
 * the grid span and stores the choice in shared preferences. A refresh is handed to the activity's
 * startRefreshing.
 */
package app.bookpublisher.ui

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity

class BookPublisherMenuListener(private val activity: BookPublisherGroupActivity) : SwipeRefreshLayout.OnRefreshListener, OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == R.id.item_grid) {
            item.isVisible = false
            activity.binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = true
            // The span is one more than the column_count_edisi resource, so a resource value of 2
            // gives 3 columns. The stored value is the constant 3 regardless of the resource.
            activity.setGridSpan(activity.resources.getInteger(R.integer.column_count_edisi) + 1)

            // The shared preferences holder is filled on first use so the write below never meets
            // null.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            PrefsHelper.preferences!!.edit().putInt("tag_grid_spanbook_publisher", 3).apply()
            handled = true

        } else if (item.itemId == R.id.item_grid_3) {

            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            PrefsHelper.preferences!!.edit().putInt("tag_grid_spanbook_publisher", 2).apply()

            activity.binding.toolbar.menu.findItem(R.id.item_grid).isVisible = true
            item.isVisible = false
            activity.setGridSpan(activity.resources.getInteger(R.integer.column_count_edisi))
            handled = true
        }
        // Returns false for any other item, leaving it to other handlers.
        return handled
    }

    override fun onRefresh() {
        BookPublisherGroupActivity.startRefreshing(activity)
    }
}
