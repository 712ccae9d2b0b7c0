/*
 * Handles the zine screen's bottom navigation, its toolbar menu and its tab titles, and writes its
 * choices back onto the activity. A navigation tap sets selectedCategoryId and bottomNavIndex from
 * the item title. It then looks the category up in activity.categories and asks the activity to
 * show it and refresh its list. The toolbar menu switches the grid span stored in shared
 * preferences and posts a refresh event, or opens search. Tab labels come from activity.tabTitles
 * by position.
 */
package app.selrodex

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import app.core3.AppUtils
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.zine.ZineActivity
import com.bravemex.model.Category
import org.greenrobot.eventbus.EventBus

class ZineActivityMenuListener(
    private val activity: ZineActivity,
) : OnItemSelectedListener, OnMenuItemClickListener,
    TabConfigurationStrategy {

    /**
     * Items are matched by exact title text. A title that matches none of the cases leaves the
     * previous category id and index in place, and the rest of the method still runs with them.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true
        when {
            item.title.equals("Beranda") -> {
                activity.selectedCategoryId = 0
                activity.bottomNavIndex = 0
            }
            item.title.equals("Umum") -> {
                activity.selectedCategoryId = 1400
                activity.bottomNavIndex = 1
            }
            item.title.equals("Publik") -> {
                activity.selectedCategoryId = 1401
                activity.bottomNavIndex = 2
            }
            item.title.equals("Kampus") -> {
                activity.selectedCategoryId = 1403
                activity.bottomNavIndex = 3
            }
            item.title.equals("Sekolah") -> {
                activity.selectedCategoryId = 2420
                activity.bottomNavIndex = 4
            }
        }

        activity.toolbar!!.title = item.title

        // Only positive ids are checked, so the first item, with id 0, never shows the toast. A
        // missing category still goes on to onCategoryClick below as null.
        if (activity.selectedCategoryId > 0) {
            val category: Category? = Category.findId(activity.selectedCategoryId, activity.categories)
            if (category == null) {
                Toast.makeText(activity, "Kategori kosong", Toast.LENGTH_LONG).show()
            }
        }

        val _category: Category? = Category.findId(activity.selectedCategoryId, activity.categories)
        activity.onCategoryClick(_category)
        activity.updateCategoryList(activity.selectedCategoryId)

        // Returning false tells the navigation view not to select the item itself. The isChecked
        // assignment at the top is what marks it.
        return false
    }

    /**
     * The layout item stores the span under "tag_grid_span_zine", and a missing value counts as 2.
     * For example, a stored 2 becomes 3, and a stored 3 or any other value becomes 2.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.menu_zine_layout) {
            // Toggles the grid between 2 and 3 columns
            if (PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_span_zine", 2) == 2) {
                PrefsHelper.getSharedPrefs(activity).edit().putInt("tag_grid_span_zine", 3).apply()
            } else {
                PrefsHelper.getSharedPrefs(activity).edit().putInt("tag_grid_span_zine", 2).apply()
            }
            // The value is read again after the write. apply() updates the in-memory preferences
            // at once, so the icon follows the new span: 2 gives the list icon and 3 gives the
            // grid icon.
            if (PrefsHelper.getSharedPrefs(activity).getInt("tag_grid_span_zine", 2) == 2) {
                item.setIcon(R.drawable.ic_view_list_black_24dp)
            } else {
                item.setIcon(R.drawable.ic_view_grid_black_24dp)
            }
            // Layouts that are listening for this event rebuild with the new span.
            EventBus.getDefault().post(RefreshLayoutListEvent())
        } else if (itemId == R.id.menu_zine_search) {
            val searchIntent = Intent(activity, SearchActivity::class.java)
            val extraBundle = Bundle()
            // The search screen is opened with id_publication set to 1.
            extraBundle.putInt("id_publication", 1)
            searchIntent.putExtras(extraBundle)
            AppUtils.startActivityWithFadeSafe(activity.context, searchIntent)
        }
        return false
    }

    /**
     * tabTitles must not be null and must have an entry for every tab position, or this call
     * throws.
     */
    override fun onConfigureTab(view: Tab, position: Int) {
        view.setText(activity.tabTitles!![position])
    }

}
