// Placeholder until ACC brings app/location/view/ProfileLoadObserver.kt
package app.location.view

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ProfileLoadObserver(val presenter: ProfileEditPresenter, val kind: Int) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
    }

    override fun onError(e: Throwable) {
    }
}
