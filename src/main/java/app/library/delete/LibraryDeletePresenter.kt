/*
 * Keeps the state of the delete bottom sheet and sends the request that removes a title from
 * reading history. LoadHistoryObserver fills welbeTec and libraryData, and deleteHistory then
 * turns them into a LibraryRequest and subscribes RemoveHistoryObserver to the repository's
 * single. Both observers add their subscriptions to compositeDisposable. detach clears the view,
 * so their later presenter.view?. calls skip the UI.
 */
package app.library.delete

import app.base.BasePresenter
import app.core3.DownloadUtils
import app.library.data.AppDataManagerFactory as DataManager
import app.welbetec.CombinedLibraryRepository
import app.library.request.LibraryRequest
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.db.LibraryData
import io.reactivex.disposables.CompositeDisposable

class LibraryDeletePresenter(
    val dataManager: DataManager,
    val repository: CombinedLibraryRepository
) : BasePresenter(), DeletePresenterContract {

    // =========================================================
    // STATE
    // =========================================================

    var welbeTec: WelbeTec? = null
    var libraryData: LibraryData? = null

    /**
     * Each observer adds its Disposable here in onSubscribe.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * This class never assigns it, so reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tableName: String

    // =========================================================
    // INIT
    // =========================================================

    init {
        DownloadUtils.getDb()
    }

    // =========================================================
    // CONTRACT IMPLEMENTATION
    // =========================================================

    override fun detach() {
        view = null
    }

    // =========================================================
    // ACTIONS
    // =========================================================

    fun deleteHistory() {

        val request = welbeTec?.let {

            // A request is built only when both welbeTec and libraryData are set.
            // LoadHistoryObserver assigns both on success.
            if (libraryData != null) {
                LibraryRequest(
                    it.libraryId,
                    when (it.typeLibrary) {
                        // Only 0, 1 and 2 have their own strings; any other typeLibrary, such as 3
                        // or -1, is sent as "yearbook".
                        0 -> "newspaper"
                        1 -> "zine"
                        2 -> "book"
                        else -> "yearbook"
                    }
                )
            } else {
                null
            }
        }

        // When there is no request, nothing is subscribed and no toast is shown.
        request?.let {
            repository
                .getRemoteLibrary(it)
                .subscribe(RemoveHistoryObserver(this))
        }
    }
}
