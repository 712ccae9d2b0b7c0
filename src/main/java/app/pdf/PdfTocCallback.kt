/*
 * Acts as one function object whose kind chooses its job: kind 0 flattens an outline list into
 * bookmark rows, submits them to the fragment's adapter and toggles the empty text, while any
 * other kind forwards a clicked BookmarkRow to the adapter.
 */
package app.pdf

import android.view.View
import app.util.RxUtils
import com.bravemex.android.revamp.ui.pdf.PdfTocFragment

class PdfTocCallback(
    private val fragment: PdfTocFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val rows = ArrayList<BookmarkRow>()
                // Flattens the outline tree into rows, starting at depth 0
                RxUtils.flattenOutline(value as List<*>, rows, 0)
                fragment.bookmarkAdapter.submitList(rows)
                // The empty text shows only when flattening produced no rows; with a null binding
                // this step is skipped.
                fragment.binding?.emptyText?.visibility =
                    if (rows.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                fragment.bookmarkAdapter.onItemClick(value as BookmarkRow)
            }
        }
    }

}
