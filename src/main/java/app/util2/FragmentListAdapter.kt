/*
 * ViewPager2 adapter that pages through a given list, casting each element to Fragment when its
 * page is created. An element that is not a Fragment throws ClassCastException at that position.
 */
package app.util2

import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity

class FragmentListAdapter(private val fragmentList: List<*>, activity: AppCompatActivity) : androidx.viewpager2.adapter.FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position] as Fragment
    }

}
