/*
 * Handles taps in BookActivity, with the action code given at construction choosing the behaviour:
 * open the drawer at the end edge, toggle the drawer view, or scroll the current page back to the
 * top. The scroll path also posts a BookActivityTask of type 0 to the scroll container so it runs
 * afterwards.
 */
package app.book.ui2

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment

// Penangan klik untuk drawer dan tombol gulir ke atas di BookActivity
class BookActivityClickListener(
    val activity: BookActivity,
    val action: Int, // 0 = drawer at END, 1 = toggle drawer, else = scroll top
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { // Drawer at END gravity
                // The safe call means this tap does nothing when the activity has no drawer
                // layout.
                activity.drawerLayout?.openDrawer(GravityCompat.END)
            }
            1 -> { // Toggle drawer
                activity.drawerLayout!!
                // Toggling needs both drawerLayout and drawerView to be set, because a null in
                // either throws here.
                if (activity.drawerLayout!!.isDrawerOpen(activity.drawerView!!)) {
                    activity.drawerLayout!!.closeDrawer(activity.drawerView!!)
                } else {
                    activity.drawerLayout!!.openDrawer(activity.drawerView!!)
                }
            }
            else -> { // Scroll to top
                // ViewPager2 fragment adapters tag pages as "f" plus the item id, so with default
                // ids page 2 is found under "f2". Its recycler is scrolled only if that fragment
                // exists and its binding is still present.
                val fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag(("f" + activity.binding.viewPager.getCurrentItem())) as BookFragment?
                if (fragment != null && fragment._binding != null) {
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
                // Task 0 is posted to run 50 ms later, after this click handler has returned.
                activity.binding.scrollContainer.postDelayed(
                    BookActivityTask(activity, 0), 50L
                )
            }
        }
    }
}
