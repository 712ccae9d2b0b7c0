/*
 * Drives endless scrolling of the newspaper publisher grid for its activity. The base listener
 * asks whether loading may proceed, whether the last page was reached and how many items exist.
 * loadNextPage marks the view busy and fetches the presenter's current page offset, and
 * PageLoadObserver appends the results. It also shows or hides a back-to-top button as the toolbar
 * hides or appears. The layout manager must be a GridLayoutManager, otherwise the constructor's
 * cast throws.
 */
package app.library.newspaper2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.service.LibraryRepository
import app.util2.EndlessScrollListener
import app.binding.LibraryPublisherDownloadBinding
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity

class NewspaperPaginationListener(
    val activity: LibraryNewspaperPublisherDownloadActivity,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as GridLayoutManager) {

    override fun isLoading2(): Boolean = !activity!!.isLoadingEnabled

    override fun isLastPage(): Boolean = activity!!.isLoaded

    override fun loadNextPage() {
        val presenter = activity!!.presenter as NewspaperPresenter
        val view = presenter.view as NewspaperPresenterContract?
        view?.isLoaded = true
        // After a refresh the offset is 1, so the first scroll fetches page 1 and each later
        // success advances it.
        val pageOffset = presenter.pageOffset
        (presenter.dataSource as LibraryRepository).fetchPage(
            pageOffset,
            "newspaper"
        ).subscribe(PageLoadObserver(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        // Removing the pending runnable stops a delayed action scheduled earlier from firing after
        // the toolbar reappears.
        if (visible) {
            (activity!!.binding as LibraryPublisherDownloadBinding).btnToTop
                .removeCallbacks(activity!!.runnable)
            (activity!!.binding as LibraryPublisherDownloadBinding).btnToTop.hide()
        } else {
            (activity!!.binding as LibraryPublisherDownloadBinding).btnToTop.show()
            (activity!!.binding as LibraryPublisherDownloadBinding).btnToTop.postDelayed(activity!!.runnable, 2000)
        }
    }

    override fun getTotalPageCount(): Int {
        val adapter = activity!!.adapter
        return adapter.itemCount
    }
}
