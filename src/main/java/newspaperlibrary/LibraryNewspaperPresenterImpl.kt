package newspaperlibrary

import app.base.BasePresenter
import app.core3.DownloadUtils
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.LibraryNewspaperFragment

/**
 * Loads the member's downloaded newspapers from the local library, one row per publisher when
 * grouped, else by date, and hands them to the newspaper tab or shows its empty message.
 */
class LibraryNewspaperPresenterImpl : BasePresenter(), LibraryNewspaperPresenter {

    fun loadData(groupByPublisher: Boolean) {
        val fragment = view as? LibraryNewspaperFragment ?: return
        val db = DownloadUtils.getDb()
        val newspapers = if (groupByPublisher) db.getNewspaperByPublisher() else db.getNewspaperByDate()
        if (newspapers.isNullOrEmpty()) {
            fragment.showEmptyMessage()
        } else {
            fragment.showLibraryData(newspapers)
        }
    }
}
