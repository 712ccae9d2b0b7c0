package app.pdf

import android.view.View
import io.reactivex.schedulers.Schedulers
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
                val added = !marked.remove(page)
                if (added) marked.add(page)
                viewModel.mutableUserBookmarks.value = marked
                // The member's bookmarks are kept by the server, under the type they are fetched by.
                val library = activity.libraryData ?: return
                val service = viewModel.bookmarkRepository.bookmarkService
                val type = if (library.isZine()) "zine" else "book"
                (if (added) service.addBookmark(type, library.id, page + 1) else service.removeBookmark(type, library.id, page + 1))
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {
                        activity.runOnUiThread {
                            val restored = HashSet(viewModel.userBookmarks.value.orEmpty())
                            if (added) restored.remove(page) else restored.add(page)
                            viewModel.mutableUserBookmarks.value = restored
                        }
                    })
            }
            else -> viewModel.mutableCloseTabsEvent.value = true
        }
    }
}
