/*
 * Drives endless scrolling for the book download screen by reading and writing state held on the
 * activity. isLastPage and isLoading2 report the activity's emptyState and loading flags.
 * loadNextPage advances the page and subscribes a BookDownloadCallback, which appends the results
 * and may set emptyState. Toolbar visibility also toggles a back-to-top button.
 */
package app.presenter

import androidx.recyclerview.widget.GridLayoutManager
import app.binding.LibraryDownloadBinding
import app.library.data.AppDataManagerFactory
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity

class BookDownloadScrollListener(
    private val activity: LibraryBookDownloadActivity,
    layoutManager: GridLayoutManager
) :
    EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return activity.emptyState
    }

    override fun isLoading2(): Boolean {
        return activity.loading
    }

    override fun loadNextPage() {
        // The loading flag is set and the page advanced before the request, so repeated scroll
        // events do not fire a second request for the same page.
        activity.loading = true
        activity.page++

        if (activity.categoryItems <= 0 && activity.categorySerial <= 0) {
            // With no category chosen, books are fetched by publisher at offset page * 20; for
            // example page 3 asks from offset 60.
            val presenter = activity.presenter as LibraryBookDownloadPresenter
            (presenter.repository as AppDataManagerFactory).getBooksByPublisher(
                activity.publisher.id.toInt(),
                activity.page * 20,
                50
            ).subscribe(BookDownloadCallback(presenter, 1))
        } else {
            val presenter = activity.presenter as LibraryBookDownloadPresenter
            // The key is plain string concatenation: categoryItems 7 and categorySerial 12 give
            // "712", while a serial of 0 gives just "7".
            val yearMonth =
                activity.categoryItems.toString() + if (activity.categorySerial == 0) "" else activity.categorySerial.toString()
            (presenter.repository as AppDataManagerFactory).getBooksByYearMonth(
                activity.publisher.id.toInt(),
                activity.page * 20,
                yearMonth
            ).subscribe(BookDownloadCallback(presenter, 2))
        }
    }

    /**
     * When the toolbar shows, the pending runnable is cancelled and the button hidden; when it
     * hides, the button appears and the runnable is posted after 2000 ms.
     */
    override fun onToolbarVisibilityChanged(visible: Boolean) {
        if (visible) {
            (activity.binding as LibraryDownloadBinding).btnToTop.removeCallbacks(
                activity.runnable
            )
            (activity.binding as LibraryDownloadBinding).btnToTop.hide()
        } else {
            (activity.binding as LibraryDownloadBinding).btnToTop.show()
            (activity.binding as LibraryDownloadBinding).btnToTop.postDelayed(
                activity.runnable,
                2000L
            )
        }
    }

    /**
     * Reports the adapter's item count as the total page count.
     */
    override fun getTotalPageCount(): Int {
        return activity.adapterData.itemCount
    }
}
