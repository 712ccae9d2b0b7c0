package rx

import api.ApiResponse
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookPublisher
import errors.ErrorInfo
import io.reactivex.Single

/** Made on the IO scheduler, answered on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> = RxUtils.applySchedulers(this)

/** A book page as a Resource: status 1 gives the books, anything else (or a failure) an error. */
fun Single<ApiResponse<List<Book>>>.mapBookResponse(): Single<Resource<ArrayList<Book>>> =
    map { reply ->
        if (reply.status == 1) Resource(ResourceStatus.SUCCESS, ArrayList(reply.data ?: emptyList()), null, reply.message)
        else Resource<ArrayList<Book>>(ResourceStatus.ERROR, null, ErrorInfo(reply.message), reply.message)
    }.onErrorReturn { Resource(ResourceStatus.ERROR, null, it, it.message ?: "") }

/** A publisher page as a Resource, as mapBookResponse does for books. */
fun Single<ApiResponse<List<BookPublisher>>>.mapPublisherResponse(): Single<Resource<ArrayList<BookPublisher>>> =
    map { reply ->
        if (reply.status == 1) Resource(ResourceStatus.SUCCESS, ArrayList(reply.data ?: emptyList()), null, reply.message)
        else Resource<ArrayList<BookPublisher>>(ResourceStatus.ERROR, null, ErrorInfo(reply.message), reply.message)
    }.onErrorReturn { Resource(ResourceStatus.ERROR, null, it, it.message ?: "") }
