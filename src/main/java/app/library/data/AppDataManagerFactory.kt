package app.library.data

import android.content.Context
import com.bravemex.android.revamp.entity.Library
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The library's server data (through [api]) for the screens that list downloaded editions.
 */
class AppDataManagerFactory(val api: LibraryApi, val context: Context) {

    /** A page of one publisher's downloadable editions, from [offset], delivered on the main thread. */
    fun getBooksByPublisher(publisherId: Int, offset: Int, limit: Int): Single<ArrayList<Library>> =
        api.fetchClientLibraries(publisherId, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** A page of 20 of one publisher's editions of one month ([yearMonth] as the drawer joins it). */
    fun getBooksByYearMonth(publisherId: Int, offset: Int, yearMonth: String): Single<ArrayList<Library>> =
        api.fetchClientLibrariesByMonth(publisherId, offset, 20, yearMonth)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
