/*
 * Routes observed values to the thumbnail fragment, with kind choosing how each value is read.
 * Kind 0 submits a page list and shows the empty text only when the list is empty. Kind 1
 * highlights and scrolls to a page index, kind 2 forwards a clicked page, and any other kind asks
 * for an index to be rendered. Values are cast without checks, so a wrong type throws
 * ClassCastException.
 */
package app.pdf

import android.view.View
import com.bravemex.android.revamp.ui.pdf.PdfThumbnailFragment

class ThumbnailCallback(
    private val fragment: PdfThumbnailFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val items = o as List<PageData>
                fragment.thumbnailAdapter.submitList(items)
                // Without a binding the list is still submitted; only the empty-text update is
                // skipped.
                val bind = fragment.binding ?: return
                val emptyText = bind.emptyText ?: return
                emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            1 -> {
                val index = o as Int
                val thumbAdapter = fragment.thumbnailAdapter
                thumbAdapter.setSelectedPage(index)
                // The highlight is applied before the binding check, so it still takes effect when
                // scrolling is skipped.
                val bind = fragment.binding ?: return
                val recycler = bind.recycler ?: return
                recycler.scrollToPosition(index)
            }
            2 -> {
                val item = o as PageData
                fragment.thumbnailAdapter.onClicked(item)
            }
            else -> {
                val index = o as Int
                fragment.thumbnailAdapter.onPageRequested(index)
            }
        }
    }
}
