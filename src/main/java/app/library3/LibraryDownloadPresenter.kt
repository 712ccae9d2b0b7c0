/*
 * Holds the library list that LibraryDownloadObserver builds and the CompositeDisposable its
 * subscriptions join; detach disposes that composite and clears the view.
 */
package app.library3

import app.base.BasePresenter
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import com.bravemex.db.LibraryData
import com.bravemex.db.MyDatabase
import app.core3.DownloadUtils
import app.core3.FileCacheUtils
import app.library.data.AppDataManagerFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LibraryDownloadPresenter @Inject constructor(@JvmField val libraryApiData: AppDataManagerFactory, @JvmField val compositeDisposable: CompositeDisposable): BasePresenter(), LibraryPresenter {
    var db: MyDatabase = DownloadUtils.getDb()

    /**
     * Rebuilt by mode 0 loads and extended in place by later pages.
     */
    var tempData = ArrayList<LibraryData>()

    /**
     * A disposed CompositeDisposable disposes anything added afterwards at once.
     */
    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    fun cacheFiles(datas: ArrayList<LibraryData>) {
        for (data in datas) {
            // Header entries are skipped; only items have a PDF file looked up.
            if (!data.asHeader) {
                val file = FileCacheUtils.getPdfFile(data)
                if (file != null && file.exists() && file.length() > 0L) {
                    file.length()
                }
            }
        }
        view
    }

}
