package app.library.lastread

import app.base.BasePresenter
import app.welbetec.CombinedLibraryRepository
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment
import com.bravemex.db.MyDatabase
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the member's reading history page by page through the combined repository (which keeps
 * a local copy) and hands the rows gathered so far to the last-read tab.
 */
class LastReadPresenter(
    val repository: CombinedLibraryRepository,
    val compositeDisposable: CompositeDisposable,
    val db: MyDatabase
) : BasePresenter(), HasView {

    private val histories = ArrayList<WelbeTec>()

    /**
     * A page takes the place of the rows from its offset on: offset 0 starts the list over, a later
     * page is added below the rows before it, and a page asked again (on resume) is not repeated.
     */
    fun loadPage(limit: Int, offset: Int) {
        compositeDisposable.add(repository.loadPage(limit, offset).subscribe({ result ->
            if (histories.size > offset) histories.subList(offset, histories.size).clear()
            @Suppress("UNCHECKED_CAST")
            histories.addAll(result as List<WelbeTec>)
            val fragment = view as LibraryLastReadFragment? ?: return@subscribe
            if (histories.isEmpty()) fragment.showEmptyState() else fragment.showLibraries(ArrayList(histories))
            // A short page is the last: no further page is asked for.
            if (result.size < limit) fragment.loading = true
        }, {
            val fragment = view as LibraryLastReadFragment? ?: return@subscribe
            if (histories.isEmpty()) fragment.showEmptyState() else fragment.showLibraries(ArrayList(histories))
        }))
    }

    override fun detach() {
        compositeDisposable.clear()
        super.detach()
    }
}
