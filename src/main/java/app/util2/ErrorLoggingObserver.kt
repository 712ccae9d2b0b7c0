/*
 * Single observer that ignores subscription and success and logs only two error types. For
 * UndeliverableException it logs the wrapped cause, for JsonParseException the exception itself;
 * all other errors are dropped without a trace.
 */
package app.util2

import api.JsonParseException
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import logging.Logger

class ErrorLoggingObserver : SingleObserver<Any> {

    override fun onSuccess(t: Any) = Unit

    override fun onSubscribe(d: Disposable) = Unit

    override fun onError(e: Throwable) {
        if (e is UndeliverableException) {
            Logger.logError(e.cause)
        }
        if (e is JsonParseException) {
            Logger.logError(e)
        }
    }

}
