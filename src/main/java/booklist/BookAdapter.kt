package booklist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the book screen: [count] pages, each fragment made by [fragmentAt] for its position.
 */
class BookAdapter(
    activity: FragmentActivity,
    private val count: Int,
    private val fragmentAt: (Int) -> Any?,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = fragmentAt(position) as Fragment
}
