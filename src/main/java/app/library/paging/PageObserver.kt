/*
 * Applies one page of publishers from a Single to the presenter and its activity view. An
 * endlessScroll of 0 marks a first load, which replaces items and sets pageIndex to 1. Any other
 * value marks an append, which adds to items and increments pageIndex. Each subscription is added
 * to presenter.disposables, and every terminal callback clears the activity's isInitialized flag.
 * For example, a first load of 50 items gives pageIndex 1 with isEnabled true; a next page of 20
 * then gives pageIndex 2, 70 items and isEnabled false.
 */
package app.library.paging

import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity
import com.bravemex.android.revamp.entity.Publisher
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PageObserver(
    private val presenter: LibraryBookPublisherDownloadPresenter,
    private val endlessScroll: Int
) : SingleObserver<List<Publisher>> {
    override fun onError(e: Throwable) {
        // Only a failed first load hides the loading indicator; a failed append just clears the
        // in-flight flag.
        when (endlessScroll) {
            0 -> {
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = false
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.hideLoading()
            }
            else -> {
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = false
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (endlessScroll) {
            // Only the first-load mode clears the flag on subscribe, while an append keeps it
            // raised until the result arrives.
            0 -> {
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = false
                presenter.disposables.add(d)
            }
            else -> {
                presenter.disposables.add(d)
            }
        }
    }

    override fun onSuccess(publishers: List<Publisher>) {
        when (endlessScroll) {
            0 -> {
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = false
                // An empty page leaves pageIndex, items and isEnabled unchanged and only hides
                // loading.
                if (publishers.isNotEmpty()) {
                    presenter.pageIndex = 1
                    presenter.items = publishers.toMutableList()
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.isEnabled = (publishers.size == 50)
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.showPublishers(
                        presenter.items as MutableList<Publisher>
                    )
                } else {
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.hideLoading()
                }
            }
            else -> {
                (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = false
                if (publishers.isNotEmpty()) {
                    // The index is incremented before the next scroll reads it, so the listener
                    // asks for the following page.
                    ++presenter.pageIndex
                    presenter.items.addAll(publishers.toMutableList())
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.isEnabled = (publishers.size == 50)
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.showPublishers(
                        presenter.items as MutableList<Publisher>
                    )
                } else {
                    (presenter.view as LibraryBookPublisherDownloadActivity?)?.hideLoading()
                }
            }
        }
    }
}
