/*
 * Wraps BookService calls for the book screens. Most calls pass the service Single through prepare
 * and then toResultResource, which gives an untyped Single<Resource<*>>. Authors go through
 * handleApiResponse and then prepare and keep a typed list. Similar books come back as a
 * PagingSource rather than a Single.
 */
package book

import android.content.res.Resources
import app.util2.Resource
import bookapi.BookService
import com.bravemex.android.R
import io.reactivex.Single
import javax.inject.Inject
import androidx.paging.PagingSource
import app.pagination.loader.PagedLoader
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookAuthor
import rx.RxUtils

class BookRepository @Inject constructor(
    val bookService: BookService,
    private val resources: Resources
) : RxUtils(0) {

    /** As many books as the home screen's horizontal list shows. */
    fun getHomeBooks(): Single<Resource<*>> =
        toResultResource(prepare(bookService.getHomeBooks(resources.getInteger(R.integer.item_size_horizontal))))

    /**
     * Asks for 48 authors per call and passes the caller's offset through unchanged.
     */
    fun getAuthors(offset: Int): Single<Resource<List<BookAuthor>>> =
        prepare(handleApiResponse(bookService.getAuthors(48, offset)))

    /** The books like [bookId], 48 a page. */
    @Suppress("UNCHECKED_CAST")
    fun similarBooks(bookId: Int): PagingSource<Int, Book> = object : PagedLoader() {
        // The page value is sent as the service's offset segment with a limit of 48. A response
        // with null data becomes an empty list, so paging never receives null.
        override fun loadSingle2(page: Int): Single<Any> =
            bookService.getSimilarBooks(bookId, 48, page).map { it.data ?: emptyList<Book>() }
    } as PagingSource<Int, Book>

    fun getPublisherDetails(publisherId: Long): Single<Resource<*>> =
        toResultResource(prepare(bookService.getPublisherDetails(publisherId)))

    fun getPublisherBanners(publisherId: Long): Single<Resource<*>> =
        toResultResource(prepare(bookService.getPublisherBanners(publisherId)))

    fun getPublisherTabs(publisherId: Long): Single<Resource<*>> =
        toResultResource(prepare(bookService.getPublisherTabs(publisherId)))

    fun getBook(id: Int): Single<Resource<*>> = toResultResource(prepare(bookService.getBook(id)))

    /**
     * The argument order is swapped on purpose: the service takes the publisher id first, as its
     * path segment, and the parent id second, as a query parameter.
     */
    fun getCategories(parentId: Long, publisherId: Long): Single<Resource<*>> =
        toResultResource(prepare(bookService.getCategories(publisherId, parentId)))
}
