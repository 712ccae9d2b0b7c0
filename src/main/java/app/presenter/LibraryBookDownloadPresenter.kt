/*
 * Holds the loaded book list and the Rx subscriptions for the book download screen.
 * BookDownloadCallback appends into data and adds its subscription to compositeDisposable.
 */
package app.presenter

import app.base.BasePresenter
import app.core3.DownloadUtils
import app.library.data.AppDataManagerFactory
import com.bravemex.db.LibraryData
import io.reactivex.disposables.CompositeDisposable

class LibraryBookDownloadPresenter(repository: AppDataManagerFactory) : BasePresenter(),
    Presenter {
    val repository: AppDataManagerFactory = repository

    init {
        DownloadUtils.getDb()
    }

    var data = arrayListOf<LibraryData>()
    var compositeDisposable = CompositeDisposable()
    /**
     * Disposing first cancels in-flight requests, and clearing view makes any late callback skip
     * its UI updates.
     */
    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    fun loadBooksByYearMonth(publisherId: Int, yearMonth: String) {
        // A fresh load drops earlier results; mode 3 sends the page to showBooks, starting from
        // offset 0.
        data.clear()
        (repository as AppDataManagerFactory).getBooksByYearMonth(publisherId.toInt(), 0, yearMonth)
            .subscribe(BookDownloadCallback(this, 3))
    }
}
