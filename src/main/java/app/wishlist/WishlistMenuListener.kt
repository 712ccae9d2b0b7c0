/*
 * Drives a wishlist screen's toolbar and tab titles: the layout item flips a stored grid column
 * count and swaps its icon, then each click refreshes the activity's three fragments.
 */
package app.wishlist

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.core.content.ContextCompat
import app.prefs.PrefsHelper
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import com.bravemex.android.R
import com.bravemex.android.wishlist.WishlistActivity

class WishlistMenuListener(val activity: WishlistActivity) : OnMenuItemClickListener, TabConfigurationStrategy {

  /**
   * Titles come from the activity's tabTitles by position, so it needs one entry per tab.
   */
  override fun onConfigureTab(view: Tab, position: Int) {
    view.text = activity.tabTitles[position]
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {

    if (item.itemId == R.id.menu_book_layout) {
      // Toggle the wishlist grid between 2 and 3 columns
      val span = if (PrefsHelper.getSharedPrefs(activity).getInt(
              "tag_grid_span_wishlist",
              2
          ) == 2
      ) 3 else 2
      PrefsHelper.getSharedPrefs(activity).edit().putInt("tag_grid_span_wishlist", span).apply()
      // Reads back the value just written: a stored 2 becomes 3 and shows the grid icon, while 3
      // becomes 2 and shows the list icon.
      if (PrefsHelper.getSharedPrefs(activity).getInt(
              "tag_grid_span_wishlist",
              2
          ) == 2
      ) {
        item.icon = ContextCompat.getDrawable(activity.context, R.drawable.ic_view_list_black_24dp)
      } else {
        item.icon = ContextCompat.getDrawable(activity.context, R.drawable.ic_view_grid_black_24dp)
      }
    }
    // This refresh runs for any menu item, not only the layout toggle.
    activity.newspaperFragment.setLayoutFullCover(false)
    activity.zineFragment.setupAdapter()
    activity.bookFragment.setupRecyclerView()
    // Returning false leaves the click marked as unhandled.
    return false
  }
}
