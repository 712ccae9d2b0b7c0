package app.settings

import logging.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PresenterSingleObserver(val presenter: AutoDownloadPresenter, val kind: Int) : SingleObserver<Any> {
    /**
     * For either kind, the subscription is kept in presenter.disposables.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> presenter.disposables.add(d)
            else -> presenter.disposables.add(d)
        }
    }

    // The server keeps the choice; the screen already shows it, so nothing follows.
    override fun onSuccess(o: Any) {
    }

    /**
     * Errors are only logged. There is no retry, and the presenter is not called.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> Logger.logger.d(e)
            else -> Logger.logger.d(e)
        }
    }
}
