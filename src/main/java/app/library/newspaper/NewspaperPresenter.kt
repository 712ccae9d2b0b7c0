package app.library.newspaper

import app.base.BasePresenter
import app.core3.DownloadUtils
import app.library.data.AppDataManagerFactory
import com.bravemex.db.LibraryData
import io.reactivex.disposables.CompositeDisposable

/**
 * One publisher's downloadable newspaper editions, all of them or those of one month (the
 * drawer's "year" + "month" key). [dataList] holds every page shown so far.
 */
class NewspaperPresenter(val dataManager: AppDataManagerFactory) : BasePresenter(), NewspaperDownloadPresenter {
    val dataList = ArrayList<LibraryData>()
    val compositeDisposable = CompositeDisposable()

    init {
        DownloadUtils.getDb()
    }

    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    fun loadByYearMonth(publisherId: Int, yearMonth: String) {
        dataList.clear()
        dataManager.getBooksByYearMonth(publisherId, 0, yearMonth).subscribe(ResultObserver(this, 4))
    }
}
