/*
 * The paging state is kept outside this class: autoLoad and refreshing on the activity, page on
 * the presenter. NewspaperView resets refreshing and autoLoad when a page arrives or fails.
 */
package zine

import androidx.recyclerview.widget.RecyclerView
import app.binding.LibraryPublisherDownloadBinding
import app.library.service.LibraryRepository
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity

/** Pages the zine download catalogue: near the end of the list the next page of publishers is asked for. */
class ZineScrollListener(
    private val activity: LibraryZinePublisherDownloadActivity,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun isLastPage(): Boolean = !activity.autoLoad

    override fun isLoading2(): Boolean = activity.refreshing

    override fun getTotalPageCount(): Int = activity.adapterData.itemCount

    override fun loadNextPage() {
        val presenter = activity.presenter as ZineDownloadPresenter
        // refreshing, which isLoading2 reports, goes true before the request. doOnError takes page
        // back down, so a failed page 3 leaves page at 2 and the next call asks for page 3 again.
        activity.refreshing = true
        presenter.page += 1
        (presenter.repository as LibraryRepository).fetchPage(presenter.page, "zine")
            .doOnError { presenter.page -= 1 }
            .subscribe(NewspaperView(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        val button = (activity.binding as LibraryPublisherDownloadBinding).btnToTop
        if (isVisible) button.hide() else button.show()
    }
}
