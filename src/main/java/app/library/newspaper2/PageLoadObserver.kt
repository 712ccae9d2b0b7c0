/*
 * Receives one page of publishers for the presenter and updates its paging state and view. Mode 0
 * is a refresh that replaces the items and sets the offset to 1, while any other mode appends and
 * advances the offset by one. A non-empty page clears the view's loading flag, allows more loading
 * only when a full page of 50 arrives, and pushes the whole accumulated list to the view. The
 * subscription is added to the presenter's disposables.
 */
package app.library.newspaper2

import com.bravemex.android.revamp.entity.Publisher
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PageLoadObserver(
    private val presenter: NewspaperPresenter,
    private val mode: Int
) : SingleObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> {
                val view = presenter.view as NewspaperPresenterContract?
                view?.isLoaded = false
                // Adding the subscription lets the presenter's detach cancel a pending load; in
                // refresh mode the view's flag is also reset as the request starts.
                presenter.disposables.add(d)
            }
            else -> {
                presenter.disposables.add(d)
            }
        }
    }

    override fun onSuccess(t: Any) {
        when (mode) {
            0 -> {
                val view = presenter.view as NewspaperPresenterContract?
                view?.isLoaded = false
                val list = t as List<*>
                if (list.isNotEmpty()) {
                    presenter.pageOffset = 1
                    // A refresh replaces the list with a copy of the page, dropping anything
                    // appended before.
                    presenter.items = ArrayList(list)
                    val view = presenter.view as NewspaperPresenterContract?
                    view?.isLoadingEnabled =
                        list.size == 50
                    val view1 = presenter.view as NewspaperPresenterContract?
                    view1?.setPublishers(presenter.items as List<Publisher>)
                } else {
                    val view = presenter.view as NewspaperPresenterContract?
                    view?.hideLoading()
                }
            }
            else -> {
                val view = presenter.view as NewspaperPresenterContract?
                view?.isLoaded = false
                val list = t as List<*>
                if (list.isNotEmpty()) {
                    // The offset moves from 1 to 2 after the second page, so the next scroll asks
                    // for page 2.
                    presenter.pageOffset = presenter.pageOffset + 1
                    presenter.items.addAll(ArrayList(list))
                    val view = presenter.view as NewspaperPresenterContract?
                    view?.isLoadingEnabled =
                        list.size == 50
                    val view1 = presenter.view as NewspaperPresenterContract?
                    view1?.setPublishers(presenter.items as List<Publisher>)
                } else {
                    // An empty page leaves items and offset unchanged.
                    val view = presenter.view as NewspaperPresenterContract?
                    view?.hideLoading()
                }
            }
        }
    }

    /**
     * On error, only a refresh hides the loading indicator. An append failure keeps items and
     * offset, so the next scroll retries the same page.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                val view = presenter.view as NewspaperPresenterContract?
                view?.isLoaded = false
                val view2 = presenter.view as NewspaperPresenterContract?
                view2?.hideLoading()
            }
            else -> {
                val view = presenter.view as NewspaperPresenterContract?
                view?.isLoaded = false
            }
        }
    }
}
