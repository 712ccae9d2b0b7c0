package app.pdf

import android.view.View
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity

/**
 * Taps on the reader's buttons. Kind 0 opens the tab panel (contents, pages, bookmarks), kind 1
 * adds or removes the current page's bookmark, any other kind closes the tab panel.
 */
class PdfToolbarClickListener(
    private val activity: PdfReaderActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = activity.pdfReaderViewModel
        when (kind) {
            0 -> activity.binding.pdfTabsContainer.visibility = View.VISIBLE
            1 -> {
                val page = viewModel.currentItem
                val marked = HashSet(viewModel.userBookmarks.value.orEmpty())
                if (!marked.remove(page)) marked.add(page)
                viewModel.mutableUserBookmarks.value = marked
            }
            else -> viewModel.mutableCloseTabsEvent.value = true
        }
    }
}
