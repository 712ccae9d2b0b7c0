/*
 * Combines a local and a remote WelbeTecRepository behind one interface. Each call runs upstream
 * on the io scheduler and delivers its result on the Android main thread. Network methods go to
 * the remote repository and storage methods go to the local one. loadPage and loadRecentHistory
 * also write the fetched list back through this class's own saveLibraries, using WelbeTecMapper,
 * before mapping the list.
 */
package app.welbetec

import app.library.request.LibraryRequest

import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.db.LibraryData

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

class CombinedLibraryRepository @Inject constructor(
    private val localLibraryRepository: WelbeTecRepository,
    private val remoteWelbeTecRepository: WelbeTecRepository,
) : WelbeTecRepository {

    /**
     * The remote page is saved locally from doOnSuccess before observeOn, then mapped on the main
     * thread, so the lookups and saveToDatabase calls in WelbeTecMapper run there.
     */
    override fun loadPage(page: Int, pageSize: Int): Single<Any> =
        remoteWelbeTecRepository.loadPage(page, pageSize)
            .doOnSuccess { WelbeTecMapper(this, 0).invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(WelbeTecMapper(this, 1))

    override fun getRemoteHistory(request: LibraryRequest): Single<Any> =
        remoteWelbeTecRepository.getRemoteHistory(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun findLibrary(type: Int, id: Long): Single<Any> = localLibraryRepository.findLibrary(type, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun loadLocalPage(page: Int, pageSize: Int): Single<Any> = localLibraryRepository.loadLocalPage(page, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun getRemoteLibrary(request: LibraryRequest): Single<Any> = remoteWelbeTecRepository.getRemoteLibrary(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same save-then-map chain as loadPage. Kind 2 saves the list, and kind 3 falls into
     * the mapper's else branch, which resolves entries the same way as kind 1.
     */
    override fun loadRecentHistory(type: Int): Single<Any> = remoteWelbeTecRepository.loadRecentHistory(type)
        .doOnSuccess { WelbeTecMapper(this, 2).invoke(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(WelbeTecMapper(this, 3))

    override fun saveLibraries(data: ArrayList<WelbeTec>): Completable = localLibraryRepository.saveLibraries(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Routes through the local findLibrary, which in LocalLibraryRepository queries the same DAO
     * method as findLibraryById.
     */
    override fun findLibraryById(type: Int, id: Long): Single<Any> = localLibraryRepository.findLibrary(type, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        // Acts only while pubType is still null. It lowercases the temp library's type, maps
        // "zine" to "zines", keeps "newspaper" and "yearbook", and turns anything else into
        // "books". For example, "Zine" becomes "zines" and "magazine" becomes "books".
        fun fillPubType(goodLibraryData: LibraryData, data: WelbeTec) {
            if (goodLibraryData.pubType == null) {
                goodLibraryData.pubType = data.tempLibrary?.pubType?.let { pubType ->
                    when(pubType.lowercase(Locale.ROOT)) {
                        "newspaper" -> "newspaper"
                        "yearbook" -> "yearbook"
                        "zine" -> "zines"
                        else -> "books"
                    }
                }
                // The record is saved even when tempLibrary or its pubType is null, and pubType
                // then stays null.
                goodLibraryData.saveToDatabase()
            }
        }
    }

}
