/*
 * Adapts a LinearLayoutManager pagination listener to the publisher download activity. It reads
 * the paging state from two activity flags: isInitialized serves as the in-flight flag and
 * isEnabled means more pages exist. When the next page is requested, it raises the in-flight flag
 * and then fetches the presenter's current page index through the repository, using a PageObserver
 * in append mode (1). It also toggles the back-to-top button as the toolbar shows or hides.
 */
package app.library.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.service.LibraryRepository
import app.util2.EndlessScrollListener as PaginationScrollListener
import app.binding.LibraryPublisherDownloadBinding
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity

/**
 * The layout manager is cast to LinearLayoutManager, so passing null or any other manager throws
 * ClassCastException at construction.
 */
class EndlessScrollListener(
    private val activity: LibraryBookPublisherDownloadActivity,
    layoutManager: RecyclerView.LayoutManager?,
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {
    override fun getTotalPageCount(): Int {
        return activity.adapterData.itemCount
    }

    override fun isLastPage(): Boolean {
        // PageObserver sets isEnabled only when a page held exactly 50 items, so any shorter page
        // ends paging.
        return !activity.isEnabled
    }

    override fun isLoading2(): Boolean {
        return activity.isInitialized
    }

    override fun loadNextPage() {
        val presenter = activity.presenter as LibraryBookPublisherDownloadPresenter
        (presenter.view as LibraryBookPublisherDownloadActivity?)?.isInitialized = true
        // PageObserver advances pageIndex only on a non-empty result, so after a failure the same
        // index is requested again.
        val pageIndex = presenter.pageIndex
        val repository = presenter.bookRepository as LibraryRepository
        repository.fetchPage(pageIndex, "book")
            .subscribe(PageObserver(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            (activity.binding as LibraryPublisherDownloadBinding).btnToTop.run {
                removeCallbacks(activity.runnable)
                hide()
            }
        } else {
            (activity.binding as LibraryPublisherDownloadBinding).btnToTop.run {
                show()
                // The runnable was removed on the visible branch, so only the latest hide
                // schedules it, after 2000 ms.
                postDelayed(activity.runnable, 2000L)
            }
        }
    }
}
