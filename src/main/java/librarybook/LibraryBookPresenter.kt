package librarybook

import app.base.BasePresenter
import app.core3.DownloadUtils
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment

/**
 * Loads the member's downloaded books (yearbooks first) from the local library, one row per
 * publisher when grouped, and hands them to the book tab or shows its empty state.
 */
class LibraryBookPresenter : BasePresenter(), BookPresenter {

    fun loadBooks(groupByPublisher: Boolean) {
        val fragment = view as? LibraryBookFragment ?: return
        val db = DownloadUtils.getDb()
        val books = if (groupByPublisher) db.getBookByPublisher() else db.getBook()
        if (books.isEmpty()) {
            fragment.showEmptyState()
        } else {
            fragment.onBooksLoaded(books)
        }
    }
}
