/*
 * Builds the activity's newspaper pages from its titles list. Each position's title is matched
 * against localized strings to choose the NewspaperType whose ordinal goes into the fragment's
 * arguments.
 */
package app.newspaper2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

class NewspaperPagerAdapter(
    private val activity: NewspaperActivity,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {

        // Branches are tried in order against strings read on each call, so a title equal to both
        // resources gets SUBSCRIBED.
        return when (activity.titles[position]) {
            activity.getString(R.string.subscribe) -> {
                NewspaperFragment().apply {
                    arguments = Bundle().apply {
                        // Only the enum ordinal is stored, so reordering NewspaperType changes
                        // which type a saved fragment reads back.
                        putInt("newspaper_type", NewspaperType.SUBSCRIBED.ordinal)
                    }
                }
            }

            activity.getString(R.string.timeline) -> {
                NewspaperFragment().apply {
                    arguments = Bundle().apply {
                        putInt("newspaper_type", NewspaperType.TIMELINE.ordinal)
                    }
                }
            }

            else -> {
                // Every title that matches neither string falls through to FAVOURITE.
                NewspaperFragment().apply {
                    arguments = Bundle().apply {
                        putInt("newspaper_type", NewspaperType.FAVOURITE.ordinal)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Pages follow titles, so every position passed to createFragment is below titles.size.
        return activity.titles.size
    }
}
