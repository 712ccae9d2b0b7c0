/*
 * Turns any Rx error into a Paging LoadResult.Error, so a failure becomes a page result.
 */
package app.pagination.loader

import androidx.paging.PagingSource.LoadResult.Error as LoadError
import io.reactivex.functions.Function

class ErrorMapper : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = LoadError<Int, Any>(throwable)
}
