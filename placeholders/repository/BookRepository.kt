// Placeholder until LIB brings the books-by-publisher fetch (app/library/data/AppDataManagerFactory.kt getBooksByPublisher, as app/presenter/BookDownloadScrollListener.kt calls it)
package repository

import io.reactivex.Single

class BookRepository {
    fun getBooksByPublisher(publisherId: Int, offset: Int, limit: Int): Single<Any> =
        throw UnsupportedOperationException("placeholder")
}
