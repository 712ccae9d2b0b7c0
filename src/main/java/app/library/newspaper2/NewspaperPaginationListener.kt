package app.library.newspaper2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.service.LibraryRepository
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity

class NewspaperPaginationListener(
    val activity: LibraryNewspaperPublisherDownloadActivity,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as GridLayoutManager) {

    override val isLoading2: Boolean
        get() = !activity!!.isLoadingEnabled

    override val isLastPage: Boolean
        get() = activity!!.isLoaded

    override fun loadNextPage() {
        val presenter = activity!!.presenter as NewspaperPresenter
        val view = presenter.view as NewspaperPresenterContract?
        view?.isLoaded = true
        val pageOffset = presenter.pageOffset
        (presenter.dataSource as LibraryRepository).fetchPage(
            pageOffset,
            "newspaper"
        ).subscribe(PageLoadObserver(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        if (visible) {
            activity!!.binding.toTopButton
                .removeCallbacks(activity!!.runnableFrom)
            activity!!.binding.toTopButton.hide()
        } else {
            activity!!.binding.toTopButton.show()
            activity!!.binding.toTopButton.postDelayed(activity!!.runnableFrom, 2000)
        }
    }

    override fun getTotalPageCount(): Int {
        val adapter = activity!!.adapterData
        return adapter.itemCount
    }
}
