/*
 * Supplies the pages of a ViewPager2 in the PDF reader: an optional Toc page, the thumbnail page
 * and an optional bookmark page, in that order. getItemCount counts the pages present, and
 * createFragment builds a new fragment for a position, with every position moved down by one when
 * there is no Toc page. Positions outside the counted range throw IllegalStateException.
 */
package app.pdf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravemex.android.revamp.ui.pdf.PdfBookmarkFragment
import com.bravemex.android.revamp.ui.pdf.PdfThumbnailFragment
import com.bravemex.android.revamp.ui.pdf.PdfTocFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PdfPagerAdapter(
    activity: FragmentActivity,
    val hasToc: Boolean,
    val hasBookmarks: Boolean
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        var currentPos = position
        if (hasToc) {
            when (currentPos) {
                0 -> return PdfTocFragment()
                1 -> return PdfThumbnailFragment()
                2 -> {
                    if (hasBookmarks) return PdfBookmarkFragment()
                    else throw IllegalStateException("Invalid position")
                }
            }
        } else {
            // Example: hasToc false and hasBookmarks true give a count of 2, with thumbnails at 0
            // and bookmarks at 1.
            when (currentPos) {
                0 -> return PdfThumbnailFragment()
                1 -> {
                    if (hasBookmarks) return PdfBookmarkFragment()
                    else throw IllegalStateException("Invalid position")
                }
            }
        }
        throw IllegalStateException("Invalid position")
    }

    override fun getItemCount(): Int {
        var count = 1 // the thumbnail page is always present
        if (hasToc) count++
        if (hasBookmarks) count++
        return count
    }
}
