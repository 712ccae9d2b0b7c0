/*
 * Fetches hotspots for an item by content type and feeds them to MultiActionListener as one
 * Completable, doing nothing when the network status isn't 1.
 */
package app.inject

import app.adapter2.MultiActionListener
import app.base.IoToMainCompletableTransformer
import app.data.remote.HotspotRepository
import app.data.remote.ResultMapper
import app.util2.NetworkUtils
import com.bravemex.android.revamp.db.hotspot.HotspotDao
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao
import rx.RxUtils
import hotspot.HotspotApi
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import app.pdf.RxCallbackHandler as IndexedFunction

class HotspotProvider @Inject
constructor(val hotspotService: HotspotApi, private val hotspotDao: HotspotDao, val newHotspotDao: NewHotspotDao) : RxUtils(0), HotspotRepository {


    fun fetchItemsByType(itemId: Int, type: String): Completable {
        // Only a status of exactly 1 starts a fetch; any other value completes at once without a
        // request.
        if (NetworkUtils.getNetworkStatus() == 1) {

            val itemsService: Single<*>

            // The type is lowercased first, so "Books" selects getBookHotspots; newspaper and
            // yearbook match only the singular form, and any other string yields an empty list.
            when (type.lowercase()) {
                "zine", "zines" -> itemsService = hotspotService.getZineHotspots(itemId).subscribeOnIo()
                "book", "books" -> itemsService = hotspotService.getBookHotspots(itemId).subscribeOnIo()
                "newspaper" -> itemsService = hotspotService.getNewspaperHotspots(itemId).subscribeOnIo()
                "yearbook" -> itemsService = hotspotService.getYearbookHotspots(itemId).subscribeOnIo()
                else -> itemsService = Single.just(emptyList<Any>()).observeOnMain()
            }

            // The listener's result is cast to Completable, so any other return type fails with
            // ClassCastException; errors that the DispatchAdapter predicate accepts become normal
            // completion.
            return itemsService.flatMapCompletable { MultiActionListener(itemId, 1, this, type).invoke(it) as Completable }
                    .onErrorComplete(DispatchAdapter(IndexedFunction(13), 0))
                    .compose(IoToMainCompletableTransformer())
        }
        return Completable.complete()
    }
}
