/*
 * Drives paging for the newspaper download screen through the activity's own paging state.
 * isLoading and isAllLoaded gate EndlessScrollListener, and pageIndex picks the offset.
 * categoryItems and categorySerial choose between the all-editions request and the one-month
 * request. Each result goes to a ResultObserver, which adds the page to the presenter's list and
 * may set isAllLoaded.
 */
package app.library.newspaper

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LibraryDownloadBinding
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity

/** Pages the newspaper download list: near its end the next 20 editions (of the chosen month, if any) are asked for. */
class NewspaperScrollListener(
    private val activity: LibraryNewspaperDownloadActivity,
    layoutManager: GridLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun isLoading2(): Boolean = activity.isLoading

    override fun isLastPage(): Boolean = activity.isAllLoaded

    override fun getTotalPageCount(): Int = activity.adapterData.itemCount

    /**
     * isLoading is set before the request so that a further scroll does not ask again. pageIndex
     * is raised first, so page 1 asks from offset 20.
     */
    override fun loadNextPage() {
        activity.isLoading = true
        activity.pageIndex++
        val presenter = activity.presenter as NewspaperPresenter
        if (activity.categoryItems > 0 || activity.categorySerial > 0) {
            // Year then month, with no padding: items 2023 with serial 4 gives "20234", and serial
            // 0 leaves just "2023".
            val yearMonth = "${activity.categoryItems}${if (activity.categorySerial != 0) activity.categorySerial else ""}"
            presenter.dataManager.getBooksByYearMonth(activity.publisher.id, activity.pageIndex * 20, yearMonth)
                .subscribe(ResultObserver(presenter, 2))
        } else {
            presenter.dataManager.getBooksByPublisher(activity.publisher.id, activity.pageIndex * 20, 20)
                .subscribe(ResultObserver(presenter, 1))
        }
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        val button = (activity.binding as LibraryDownloadBinding).btnToTop
        if (isVisible) button.hide() else button.show()
    }
}
