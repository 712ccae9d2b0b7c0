/*
 * Backs a ViewPager2 with one fragment per tab. Each fragment is built on demand from the tab list
 * and paged under the activity's lifecycle.
 */
package app.download

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment

/**
 * One page per library: each tab's library home (AlvinorFragment), given its tab as "data".
 */
class AlvinorPagerAdapter(
    val tabs: List<PerpustakaanTab>,
    fragmentManager: FragmentManager,
    activity: FragmentActivity
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    /**
     * The page count follows the list given at construction, which is never replaced here.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment =
        AlvinorFragment().apply {
            // The fragment gets its tab through arguments under "data", which are kept when the
            // fragment is recreated.
            arguments = Bundle().apply { putParcelable("data", tabs[position]) }
        }
}
