/*
 * Acts as a one-argument callback for the bookmark fragment. It either forwards a clicked row, or
 * turns a set of zero-based page indexes into a sorted, flat list of page rows that it submits to
 * the fragment's adapter.
 */
package app.pdf

import android.view.View
import com.bravemex.android.revamp.ui.pdf.PdfBookmarkFragment

class BookmarkCallback(
    private val pdfBookmarkFragment: PdfBookmarkFragment,
    // 0 handles a clicked bookmark row, anything else rebuilds the list from a set of page indexes
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> PdfBookmarkFragment.onBookmarkClick(pdfBookmarkFragment, value as BookmarkRow)
            else -> {
                // A null set throws NullPointerException at !!, while an empty set gives an empty
                // list and shows the empty-state text.
                @Suppress("UNCHECKED_CAST")
                val sortedList = (value as HashSet<Int>?)!!.toList().sorted()
                val arrayList = ArrayList<BookmarkRow>(sortedList.size)
                for (num in sortedList) {
                    // Indexes are zero-based, so index 4 becomes a row at depth 0 with page number
                    // 5.
                    val numberValue = num + 1
                    arrayList.add(
                        BookmarkRow(
                            depth = 0,
                            title = "Halaman $numberValue",
                            pageNumber = numberValue
                        )
                    )
                }
                pdfBookmarkFragment.adapter.submitList(arrayList)
                // binding is null when the fragment has no view. In that case only the adapter
                // gets the list, and the empty-state text is left as it was.
                pdfBookmarkFragment.binding?.let {
                    it.emptyText.visibility = if (arrayList.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
