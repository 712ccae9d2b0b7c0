/*
 * Serves the network side of WelbeTecRepository through LibraryApi, covering history paging, add,
 * delete and recent-edition fetches, and runs list results through an RxCallbackHandler. The
 * Context is used only to reach shared preferences for the white-label value sent with
 * recent-history requests.
 */
package app.welbetec

import app.pdf.RxCallbackHandler
import app.prefs.PrefsHelper
import app.library.data.LibraryApi
import app.library.request.LibraryRequest

import android.content.Context

import com.bravemex.android.revamp.entity.WelbeTec

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class RemoteLibraryRepository @Inject constructor(
    private val context: Context,
    private val libraryService: LibraryApi,
)  : WelbeTecRepository {

    /**
     * fetchHistory takes pageSize before page, so the two arguments are passed in the reverse of
     * this method's own order.
     */
    override fun loadPage(page: Int, pageSize: Int): Single<Any> = libraryService.fetchHistory(pageSize, page)
        .map(RxCallbackHandler(18))

    /**
     * Hands the request to addHistory and returns its Single without mapping.
     */
    override fun getRemoteHistory(request: LibraryRequest): Single<Any> = libraryService.addHistory(request)

    override fun findLibrary(type: Int, id: Long): Single<Any> {
        throw Exception("not implemented")
    }

    override fun loadLocalPage(page: Int, pageSize: Int): Single<Any> {
        throw Exception("not implemented")
    }

    /**
     * Hands the request to deleteHistory and returns its Single without mapping.
     */
    override fun getRemoteLibrary(request: LibraryRequest): Single<Any> = libraryService.deleteHistory(request)

    override fun loadRecentHistory(type: Int): Single<Any> {
        // Fills the shared PrefsHelper.preferences from the private "com.bravemex" file when it is
        // still null. A missing "white_label" key also yields null for the label argument.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // The default label is sent as null
        return libraryService.fetchAlvinorEditions(type,
            48,
            PrefsHelper.preferences!!
                .getString("white_label", null).takeUnless { it == "bravemex" })
            .map(RxCallbackHandler(19))
    }

    override fun saveLibraries(data: ArrayList<WelbeTec>): Completable {
        throw Exception("not implemented")
    }

    override fun findLibraryById(type: Int, id: Long): Single<Any> {
        throw Exception("not implemented")
    }
}
