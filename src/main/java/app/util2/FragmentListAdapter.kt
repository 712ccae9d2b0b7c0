package app.util2

import androidx.fragment.app.Fragment
import g.l_2

/**
 * Each list entry must be a Fragment, or the cast throws when that page is requested.
 */
class FragmentListAdapter(private val fragmentList: List<*>, activity: l_2) : k1.c_2(activity) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun c(position: Int): Fragment {
        return fragmentList[position] as Fragment
    }

}
