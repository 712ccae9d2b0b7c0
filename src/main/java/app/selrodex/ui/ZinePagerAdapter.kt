/*
 * Supplies ViewPager2 with one fragment per entry in the activity's titles list, choosing the
 * fragment class by matching each title against localized string resources.
 */
package app.selrodex.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineFavouritesFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineSubscribedFragment
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment

class ZinePagerAdapter(val activity: ZineActivity, fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    // The number of zine pages to be displayed is determined by the size of the
    // activity's titles list.
    override fun getItemCount(): Int = activity.titles.size

    /**
     * Titles are compared with the current localized strings, so subscribe, timeline and favourite
     * get their dedicated fragments and every other title falls back to an articles fragment; each
     * call builds a new instance.
     */
    override fun createFragment(position: Int): Fragment = when (activity.titles[position]) {
        activity.getString(R.string.subscribe) -> NewZineSubscribedFragment()
        activity.getString(R.string.timeline) -> NewZineTimelineFragment()
        activity.getString(R.string.favourite) -> NewZineFavouritesFragment()
        else -> NewZineArticlesFragment()
    }
}
