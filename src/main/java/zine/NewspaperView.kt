/*
 * Both outcomes work on presenter.zines, the list on the presenter that collects the pages, and
 * both set the activity's refreshing flag back to false. onError redraws what is already held, so
 * a failed page leaves the shown list as it was.
 */
package zine

import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Takes a page of zine publishers to the download catalogue: kind 0 shows the first page, any other
 * kind adds a further page below it.
 */
class NewspaperView(private val presenter: ZineDownloadPresenter, private val kind: Int) : SingleObserver<ArrayList<Publisher>> {

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(page: ArrayList<Publisher>) {
        @Suppress("UNCHECKED_CAST")
        val shown = presenter.zines as MutableList<Publisher>
        if (kind == 0) shown.clear()
        shown.addAll(page)
        // The page is stored before this check, so it is kept even when no activity is attached.
        val activity = presenter.view as LibraryZinePublisherDownloadActivity? ?: return
        activity.refreshing = false
        // A full page of PAGE_SIZE items keeps loading on; any shorter page marks the end of the
        // catalogue.
        activity.autoLoad = page.size == app.library.service.LibraryRepository.PAGE_SIZE
        activity.showPublisherLibrary(ArrayList(shown))
    }

    override fun onError(e: Throwable) {
        val activity = presenter.view as LibraryZinePublisherDownloadActivity? ?: return
        activity.refreshing = false
        @Suppress("UNCHECKED_CAST")
        activity.showPublisherLibrary(ArrayList(presenter.zines as List<Publisher>))
    }
}
