package app.newspaper2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(
    fragment: Fragment,
    fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    var fragments: List<Fragment> = fragments

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Item ids come from fragment hashCodes. After fragments is reassigned, containsItem reports only the new
     * fragments' ids as present.
     */
    override fun getItemId(position: Int): Long {
        return fragments.get(position).hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.find {
            it.hashCode().toLong() == itemId
        } != null
    }
}
