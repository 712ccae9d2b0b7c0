package app.library3

import androidx.recyclerview.widget.RecyclerView
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Pages the downloads tab: near the end of the list the next 48 editions of the member's download
 * list are asked for, added below the ones shown (LibraryDownloadObserver kind 1).
 */
class LibraryPaginationListener(
    private val fragment: LibraryDownloadFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager!!) {

    override fun isLastPage(): Boolean = fragment.loading

    override fun isLoading2(): Boolean = fragment.loading

    override fun getTotalPageCount(): Int = fragment.adapter.itemCount

    override fun loadNextPage() {
        fragment.loading = true
        fragment.offset += 48
        val presenter = fragment.getPresenter() as LibraryDownloadPresenter
        presenter.libraryApiData.api.fetchDownloadList(fragment.offset, 48)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LibraryDownloadObserver(presenter, 1))
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        if (isVisible) fragment.binding.btnToTop.hide() else fragment.binding.btnToTop.show()
    }
}
