/*
 * Pages the favourite articles from the zine API, 48 per request, at the offset supplied.
 */
package app.pagination.loader

import rx.RxUtils
import app.selrodex.fetch.ZineRepository
import io.reactivex.Single

class ZinePageLoader(val zineRepository: ZineRepository) : PagedLoader() {
    override fun loadSingle2(page: Int): Single<Any> {
        return RxUtils.toZineSingle(zineRepository.zineApi.fetchFavouriteArticles(page, 48))
    }
}
