package app.settings

import app.base.BasePresenter
import app.config.ConfigApi
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of the auto-download settings: the config service the screen saves its choices
 * through, and the subscriptions of those saves, cleared when the screen goes.
 */
class AutoDownloadPresenter(val configApi: ConfigApi, val disposables: CompositeDisposable) : BasePresenter() {
    override fun detach() {
        disposables.clear()
        super.detach()
    }
}
