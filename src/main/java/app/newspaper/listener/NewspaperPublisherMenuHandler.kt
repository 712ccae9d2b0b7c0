/*
 * Handles toolbar menu clicks and pull-to-refresh for a newspaper publisher screen. The info item
 * opens the publisher description screen with the publisher as an extra. The layout item flips
 * this screen's stored grid span between 2 and 3 and changes the menu icon. Refresh reloads page
 * 0.
 */
package app.newspaper.listener

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import app.prefs.PrefsHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperPublisherActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperPublisherDescriptionActivity

class NewspaperPublisherMenuHandler(private val activity: NewspaperPublisherActivity) : OnMenuItemClickListener, OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val idx = item!!.itemId
        val code = NewspaperPublisherActivity.INITIAL_VALUE
        if (idx == R.id.menu_book_publisher_info) {
            val i = Intent(activity, NewspaperPublisherDescriptionActivity::class.java)
            // The publisher travels under the "nsp_extra_pub" key, so the description screen must
            // read the same key.
            i.putExtra("nsp_extra_pub", activity.publisher)
            activity.startActivity(i)
        } else if (idx == R.id.menu_book_publisher_layout) {
            // The span is read before the write, so the icon and the new value both follow the old
            // one. A stored 2, or no value, writes 3.
            val isLayout = PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_span_newspaper_publisher", 2) == 2
            val iconLayout = if (isLayout) {
                2131231274
            } else {
                2131231272
            }
            activity.gridMenuItem?.setIcon(iconLayout)
            val tagSpan = if (isLayout) {
                3
            } else {
                2
            }
            PrefsHelper.getSharedPrefs(activity)
                .edit()
                .putInt("tag_grid_span_newspaper_publisher", tagSpan)
                .apply()
            // true is passed whatever span was just written.
            activity.setLayoutFullCover(true)
        }
        // Returns false for every item, including the ones handled above.
        return false
    }

    override fun onRefresh() {
        val code = NewspaperPublisherActivity.INITIAL_VALUE
        activity.loadPage(0)
    }
}
