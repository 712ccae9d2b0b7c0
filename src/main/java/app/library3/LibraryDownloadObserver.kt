/*
 * Handles a library request's result for LibraryDownloadPresenter. Mode 0 replaces tempData with
 * the grouped first page, and any other mode extends tempData with a grouped further page. Both
 * modes then show and cache the whole list. Each subscription joins the presenter's
 * CompositeDisposable. Every outcome ends by setting the fragment's loading flag, except a first
 * page of 48 or more items.
 */
package app.library3

import com.bravemex.db.LibraryData
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import util.DataUtils

/** Receives library items: mode 0 loads the first page, any other mode appends a further page. */
class LibraryDownloadObserver(@JvmField val presenter: LibraryDownloadPresenter, @JvmField val mode: Int) : SingleObserver<ArrayList<*>> {
    override fun onSubscribe(d: Disposable) {
        // Registering here lets the presenter's detach cancel a request still in flight.
        presenter.compositeDisposable.add(d)
    }

    override fun onSuccess(t: ArrayList<*>) {
        when (mode) {
            0 -> {
                if (t.isEmpty()) {
                    (presenter.view as LibraryDownloadFragment?)?.showEmptyState()
                    (presenter.view as LibraryDownloadFragment?)?.loading = true
                } else {
                    // Replaces rather than appends, so any pages loaded before are discarded.
                    presenter.tempData =
                        DataUtils.groupWithHeaders(t, "other", true, "", false)

                    (presenter.view as LibraryDownloadFragment?)?.showLibraries(presenter.tempData)
                    presenter.cacheFiles(presenter.tempData)

                    // A first page of, say, 30 items sets loading; one of 48 or more leaves it
                    // unchanged.
                    if (t.size < 48) {
                        (presenter.view as LibraryDownloadFragment?)?.loading = true
                    } else {
                        presenter.view
                    }
                }
            }
            else -> {
                val newItems = ArrayList<LibraryData>()
                if (t.isNotEmpty()) {
                    // Drop a trailing header so the next page can continue the last day
                    if (presenter.tempData[presenter.tempData.lastIndex].asHeader) {
                        presenter.tempData.removeAt(presenter.tempData.lastIndex)
                    }
                    // After that removal the last element is an item, and its day is passed to
                    // groupWithHeaders; this read needs tempData to be non-empty.
                    newItems.addAll(
                        DataUtils.groupWithHeaders(
                            t, "other", true,
                            presenter.tempData[presenter.tempData.lastIndex].day, false
                        )
                    )
                    // The full list, not just newItems, is then shown and cached.
                    presenter.tempData.addAll(newItems)

                    (presenter.view as LibraryDownloadFragment?)?.showLibraries(presenter.tempData)
                    presenter.cacheFiles(presenter.tempData)
                    (presenter.view as LibraryDownloadFragment?)?.loading = true
                } else {
                    (presenter.view as LibraryDownloadFragment?)?.loading = true
                }
            }
        }
    }

    /**
     * Both modes print the stack trace and set loading; only mode 0 also shows the empty state.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                e.printStackTrace()
                (presenter.view as LibraryDownloadFragment?)?.showEmptyState()
                (presenter.view as LibraryDownloadFragment?)?.loading = true
            }
            else -> {
                e.printStackTrace()
                (presenter.view as LibraryDownloadFragment?)?.loading = true
            }
        }
    }

}
