package zinepresenter

import app.base.BasePresenter
import app.core3.DownloadUtils
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.LibraryZineFragment

/**
 * Loads the member's downloaded zines from the local library, one row per publisher when grouped,
 * else by month, and hands them to the zine tab or shows its empty state.
 */
class LibraryZinePresenter : BasePresenter(), ZinePresenterContract {

    fun getData(groupByPublisher: Boolean) {
        val fragment = view as? LibraryZineFragment ?: return
        val db = DownloadUtils.getDb()
        val zines = if (groupByPublisher) db.getZineByPublisher() else db.getZineByMonth()
        if (zines.isNullOrEmpty()) {
            fragment.onDataEmpty()
        } else {
            fragment.onDataLoaded(zines)
        }
    }
}
