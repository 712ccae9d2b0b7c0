package app.settings

import logging.Logger3
import com.google.android.gms.internal.gtm.a_2
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PresenterSingleObserver(val presenter: DialogClickListener, val kind: Int) : SingleObserver<Any> {
    /**
     * For either kind, the subscription is kept in presenter.disposables.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> presenter.disposables.add(d)
            else -> presenter.disposables.add(d)
        }
    }

    // A success value is not expected here; this always fails
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                a_2.v(o)
                throw java.lang.NullPointerException()
            }
            else -> {
                a_2.v(o)
                throw java.lang.NullPointerException()
            }
        }
    }

    /**
     * Errors are only logged. There is no retry, and the presenter is not called.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> Logger3.logger.d(e)
            else -> Logger3.logger.d(e)
        }
    }
}
