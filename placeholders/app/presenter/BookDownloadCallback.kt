// Placeholder until LIB brings app/presenter/BookDownloadCallback.kt
package app.presenter

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BookDownloadCallback(val presenter: LibraryBookDownloadPresenter, val mode: Int) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(content: Any) {
    }

    override fun onError(e: Throwable) {
    }
}
