/*
 * Loads one newspaper by sku off the main thread and hands it to a NewspaperObserver with index 2.
 * That observer adds its disposable to compositeDisposable and renders through the view, and
 * detach disposes those subscriptions before dropping the view.
 */
package app.newspaper3

import api.newspaper.NewspaperServiceHolder
import app.base.BasePresenter
import com.bravemex.model.newspaper.Newspaper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewspaperDetailPresenter(private val repository: NewspaperServiceHolder) : BasePresenter(),
    NewspaperPresenter {
    var newspaper: Newspaper? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun detach() {
        compositeDisposable.dispose()
        view = null
    }

    fun loadNewspaper(sku: Long) {
        // first() throws on an empty result, and RxJava routes that exception to the observer's
        // onError.
        repository.newspaperService.selectById(sku).map { it.first() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(NewspaperObserver(this, 2))
    }

    override fun setDataNewspaper(newspaper: Newspaper) {
        this.newspaper = newspaper
    }

    override fun getDataArticleEditorial() {
    }

    override fun getDataPreviousNewspaper() {

    }
}
