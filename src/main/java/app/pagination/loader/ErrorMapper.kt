package app.pagination.loader

import app.data.paging.LoadError
import io.reactivex.functions.Function

/**
 * Turns any error into a LoadError value, so the stream ends with a result instead of an error.
 */
class ErrorMapper : Function<Throwable, Any> {
    override fun apply(throwable: Throwable): Any = LoadError(throwable)
}
