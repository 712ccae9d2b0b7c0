package app.library.service

import app.library.data.LibraryApi
import com.bravemex.android.revamp.entity.Publisher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The download catalogue: the publishers with editions of one type ("book", "zine",
 * "newspaper"), 48 to a page, delivered on the main thread.
 */
class LibraryRepository(private val api: LibraryApi) : LibraryDataSource {

    fun fetchPage(page: Int, type: String): Single<ArrayList<Publisher>> =
        api.fetchPublishersByEdition(type, page * PAGE_SIZE, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        const val PAGE_SIZE = 48
    }
}
