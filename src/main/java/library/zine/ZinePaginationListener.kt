/*
 * Supplies paging hooks for an endless-scrolling grid by reading and writing flags on
 * LibraryZineDownloadActivity. loadNextPage issues the next repository request and hands the
 * result to a ZineSingleObserver, which later updates the activity's flags and list.
 */
package library.zine

import androidx.recyclerview.widget.GridLayoutManager
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity
import app.util2.EndlessScrollListener
import app.binding.LibraryDownloadBinding

class ZinePaginationListener(
    layoutManager: GridLayoutManager,
    private val mActivity: LibraryZineDownloadActivity
) : EndlessScrollListener(layoutManager) {
    override fun isLoading2(): Boolean {
        return mActivity.isLoadingMore
    }

    override fun isLastPage(): Boolean {
        // Reports the activity's isInitialLoad flag, which loadNextPage sets to true before each
        // request.
        return mActivity.isInitialLoad
    }

    override fun loadNextPage() {
        mActivity.isInitialLoad = true
        mActivity.currentPage++
        val presenter = mActivity.presenter as ZineDownloadPresenter
        // A year or month filter requests mode 2, otherwise mode 1. The filter string joins items
        // and serial, e.g. 2021 and 5 give "20215" and a serial of 0 gives "2021"; the offset is
        // currentPage * 20, so page 3 starts at 60.
        if (mActivity.categoryItems > 0  || mActivity.categorySerial > 0)
            presenter.repository
                .getBooksByYearMonth(mActivity.publisher.id.toInt(),
                    mActivity.currentPage * 20,
                    "${mActivity.categoryItems}${if (mActivity.categorySerial != 0) mActivity.categorySerial else ""}"
                ).subscribe(ZineSingleObserver(presenter, 2))
        else presenter.repository
            .getBooksByPublisher(mActivity.publisher.id.toInt(),
                mActivity.currentPage * 20, 20)
            .subscribe(ZineSingleObserver(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        // Removing pending callbacks before posting keeps at most one delayed runnable queued, run
        // 2000 ms after the toolbar hides.
        if (visible) {
            (mActivity.binding as LibraryDownloadBinding).btnToTop.removeCallbacks(mActivity.runnable)
            (mActivity.binding as LibraryDownloadBinding).btnToTop.hide()
        } else {
            (mActivity.binding as LibraryDownloadBinding).btnToTop.show()
            (mActivity.binding as LibraryDownloadBinding).btnToTop.removeCallbacks(mActivity.runnable)
            (mActivity.binding as LibraryDownloadBinding).btnToTop.postDelayed(mActivity.runnable, 2000)
        }
    }

    override fun getTotalPageCount(): Int {
        return mActivity.adapterData.itemCount
    }
}
