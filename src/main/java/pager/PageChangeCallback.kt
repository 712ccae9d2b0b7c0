package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * Hands each newly selected page position to the given function.
 */
class PageChangeCallback(private val onSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onSelected(position)
    }
}
