/*
 * Handles the result of one book request from the repository as an RxJava SingleObserver. It
 * filters the received LibraryData page and appends it to the presenter's shared data list, then
 * pushes the whole list to the attached activity. A page shorter than 20 items, an empty page or
 * an error sets the activity's emptyState, which BookDownloadScrollListener reads as the last
 * page. Every path checks that the view is still attached before touching it, and ends by hiding
 * the loading indicator.
 */
package app.presenter

import util.DataUtils
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import com.bravemex.db.LibraryData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Receives a page of books. Modes 1 and 2 append "books" results and mark the list as ended
 * on failure; any other mode shows "other" results or the empty caption.
 */
class BookDownloadCallback(
    private val libraryBookDownloadPresenter: LibraryBookDownloadPresenter,
    private val mode: Int
) :
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        // Registering the subscription lets the presenter's detach() cancel a pending request;
        // RxJava disposes anything added to an already disposed CompositeDisposable at once.
        libraryBookDownloadPresenter.compositeDisposable.add(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(content: Any) {
        when (mode) {
            1, 2 -> {
                // Unchecked cast: the paging requests (modes 1 and 2) must deliver a List of
                // LibraryData or this throws ClassCastException.
                val books = content as List<LibraryData>
                if (books.isNotEmpty()) {
                    // Filtering gets a fresh ArrayList copy of the received page, and the filtered
                    // result is appended after what earlier pages already added.
                    val list = DataUtils.filterList(ArrayList(books), "books", false, "", false)
                    libraryBookDownloadPresenter.data.addAll(list)
                    if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).updateBooks(
                        libraryBookDownloadPresenter.data
                    )
                    // A short page means the server has run out; for example 12 items sets
                    // emptyState, so the scroll listener stops asking for more.
                    if (books.size < 20) {
                        if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).emptyState =
                            true
                    } else if (libraryBookDownloadPresenter.view != null) {
                    }
                } else if (libraryBookDownloadPresenter.view != null) {
                    (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).emptyState = true
                }
            }
            else -> {
                // Here the content must be an actual ArrayList, not just any List, or the cast
                // fails.
                val books = content as ArrayList<LibraryData>
                if (books.isNotEmpty()) {
                    // mode 0 works on a copy of the received list
                    val list =
                        DataUtils.filterList(if (mode == 0) ArrayList(books) else books, "other", false, "", false)
                    libraryBookDownloadPresenter.data.addAll(list)
                    if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).showBooks(
                        libraryBookDownloadPresenter.data
                    )
                    // Same page-size rule as the paging branch: fewer than 20 items ends further
                    // loading.
                    if (books.size < 20) {
                        if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).emptyState =
                            true
                    } else if (libraryBookDownloadPresenter.view != null) {
                    }
                } else if (libraryBookDownloadPresenter.view != null) {
                    (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).showEmptyCaption()
                }
            }
        }
        // Runs after both branches, including empty results, so the spinner never stays up after a
        // response.
        if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).hideLoading()
    }

    override fun onError(e: Throwable) {
        // On failure, paging modes just mark the list as ended so scrolling stops retrying; other
        // modes show the empty caption instead.
        when (mode) {
            1, 2 -> {
                if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).emptyState = true
            }
            else -> {
                if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).showEmptyCaption()
            }
        }
        if (libraryBookDownloadPresenter.view != null) (libraryBookDownloadPresenter.view as LibraryBookDownloadActivity).hideLoading()
    }
}
