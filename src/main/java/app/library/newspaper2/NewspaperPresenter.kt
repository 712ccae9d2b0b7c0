/*
 * Holds paging state for the newspaper publisher list: the next page offset, the accumulated items
 * and the subscriptions that are disposed on detach. refresh reloads from page 0, and
 * PageLoadObserver writes each result back here.
 */
package app.library.newspaper2

import app.base.BasePresenter
import app.library.service.LibraryDataSource
import app.library.service.LibraryRepository
import app.core3.DownloadUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.base.MvpPresenter as DetailView

class NewspaperPresenter @Inject constructor(
    val dataSource: LibraryDataSource
) : BasePresenter(), DetailView {
    var pageOffset = 0
    var items: MutableList<Any?> = ArrayList()
    val disposables = CompositeDisposable()

    init {
        DownloadUtils.getDb()
    }

    override fun detach() {
        // After dispose, a CompositeDisposable disposes anything added later at once, so loads
        // started after detach are cancelled on subscribe.
        disposables.dispose()
        view = null
    }

    fun refresh() {
        val view = view as NewspaperPresenterContract?
        view?.isLoaded = true
        // Items are cleared before the fetch, so an empty or failed refresh leaves the list empty.
        items.clear()
        (dataSource as LibraryRepository).fetchPage(
            0,
            "newspaper"
        ).subscribe(PageLoadObserver(this, 0))
    }

}
