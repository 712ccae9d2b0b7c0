package app.newspaper2

import androidx.fragment.app.Fragment

class FragmentTabAdapter(
    fragment: Fragment,
    fragments: ArrayList<Fragment>
) : k1.c_2(fragment.childFragmentManager, fragment.lifecycle) {
    var fragments: List<Fragment> = fragments

    override fun c(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Item ids come from fragment hashCodes. After fragments is reassigned, b reports only the new
     * fragments' ids as present.
     */
    override fun getItemId(position: Int): Long {
        return fragments.get(position).hashCode().toLong()
    }

    override fun b(itemId: Long): Boolean {
        return fragments.find {
            it.hashCode().toLong() == itemId
        } != null
    }
}
