/*
 * Serves the storage side of WelbeTecRepository straight from WelbeTecDao and sets no schedulers;
 * CombinedLibraryRepository applies the io and main-thread ones. Page and recent-history queries
 * all go through dao.getHistoryCount and differ only in their arguments and in the
 * RxCallbackHandler code applied to the result.
 */
package app.welbetec

import app.pdf.RxCallbackHandler
import app.library.request.LibraryRequest

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.db.MyDatabase

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

class LocalLibraryRepository @Inject constructor(
    val dao: WelbeTecDao,
    val dbOld: MyDatabase,
): WelbeTecRepository {

    /**
     * loadPage and loadLocalPage run the same query with the same arguments and differ only in the
     * handler code: 16 here and 15 below.
     */
    override fun loadPage(page: Int, pageSize: Int): Single<Any> = dao.getHistoryCount(page, pageSize)
        .map(RxCallbackHandler(16))

    override fun getRemoteHistory(request: LibraryRequest): Single<Any> {
        throw Exception("not implemented")
    }

    override fun findLibrary(type: Int, id: Long): Single<Any> = dao.getHistoryByIds(type, id)

    override fun loadLocalPage(page: Int, pageSize: Int): Single<Any> = dao.getHistoryCount(page, pageSize).map(RxCallbackHandler(15))

    override fun getRemoteLibrary(request: LibraryRequest): Single<Any> {
        throw Exception("not implemented")
    }

    /**
     * type fills the slot where the paged methods pass page, and the count is fixed at 48, the
     * same limit the remote recent-history call sends.
     */
    override fun loadRecentHistory(type: Int): Single<Any> = dao.getHistoryCount(type, 48).map(RxCallbackHandler(17))

    override fun saveLibraries(data: ArrayList<WelbeTec>): Completable {
        return dao.insertLibraryHistories(data)
    }

    override fun findLibraryById(type: Int, id: Long): Single<Any> = dao.getHistoryByIds(type, id)
}
