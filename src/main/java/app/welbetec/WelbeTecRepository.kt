/*
 * Declares the loads and saves behind the reading history. Every load emits an untyped
 * Single<Any>, so callers cast what they get. saveLibraries only signals completion and emits no
 * value.
 */
package app.welbetec

import app.library.request.LibraryRequest
import com.bravemex.android.revamp.entity.WelbeTec
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The member's reading history (library), held on the server and in the local database.
 */
interface WelbeTecRepository {

    fun loadPage(page: Int, pageSize: Int): Single<Any>

    fun getRemoteHistory(request: LibraryRequest): Single<Any>

    /**
     * Looks up one entry by its type and numeric id.
     */
    fun findLibrary(type: Int, id: Long): Single<Any>

    fun loadLocalPage(page: Int, pageSize: Int): Single<Any>

    fun getRemoteLibrary(request: LibraryRequest): Single<Any>

    fun loadRecentHistory(type: Int): Single<Any>

    /**
     * Takes an ArrayList of WelbeTec entries and signals completion when they are saved.
     */
    fun saveLibraries(data: ArrayList<WelbeTec>): Completable

    fun findLibraryById(type: Int, id: Long): Single<Any>
}
