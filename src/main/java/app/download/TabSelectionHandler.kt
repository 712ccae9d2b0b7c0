package app.download

import android.app.Activity
import com.bravemex.android.revamp.util.Navigator
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener of the screens that own a tab bar. Kind 2 is the home screen's bottom bar, whose
 * tabs are the book, zine and newspaper catalogs in that order.
 */
class TabSelectionHandler(private val activity: Activity, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (kind == 2) {
            Navigator.goToCatalog(activity, listOf("b", "z", "n")[tab.position], null)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /** The home bar is cleared on start, so tapping the open tab again still opens its catalog. */
    override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
}
