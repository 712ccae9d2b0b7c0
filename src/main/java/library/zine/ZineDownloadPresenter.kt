package library.zine

import app.base.BasePresenter
import app.core3.DownloadUtils
import app.library.data.AppDataManagerFactory
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.db.LibraryData
import io.reactivex.disposables.CompositeDisposable

/**
 * One publisher's downloadable zines, all of them or those of one month (the drawer's
 * "year" + "month" key). [data] holds every page shown so far.
 */
class ZineDownloadPresenter(val repository: AppDataManagerFactory) : BasePresenter() {
    val data = ArrayList<LibraryData>()
    val compositeDisposable = CompositeDisposable()

    init {
        DownloadUtils.getDb()
    }

    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    /** The first page again: the list starts over from offset 0. */
    fun loadAllDownloads(publisher: Publisher) {
        data.clear()
        repository.getBooksByPublisher(publisher.id, 0, 20).subscribe(ZineSingleObserver(this, 0))
    }

    fun loadAllDownloads(publisher: Publisher, yearMonth: String) {
        data.clear()
        repository.getBooksByYearMonth(publisher.id, 0, yearMonth).subscribe(ZineSingleObserver(this, 4))
    }
}
