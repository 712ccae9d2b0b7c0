package app.pagination.loader

import rx.RxUtils
import app.selrodex.fetch.ZineRepository
import io.reactivex.Single

class ZineTypePageLoader(
    val zineRepository: ZineRepository,
    private val type: ZineListType,
    private val id: Int,
) : PagedLoader() {

    override fun loadSingle2(page: Int): Single<Any> {
        // Dispatches on the ordinal: 0 (FAVOURITE) loads the favourites' timeline, 2 (SUBSCRIBED)
        // the subscribed zines, and every other ordinal, including 1, the category given by id.
        return when (type.ordinal) {
            0 -> RxUtils.toZineSingle(zineRepository.zineApi.fetchFavouriteTimeline(page, 48))
            2 -> RxUtils.toZineSingle(zineRepository.zineApi.fetchSubscribedZines(page, 48))
            else -> RxUtils.toZineSingle(zineRepository.zineApi.fetchCategoryTimeline(id, page, 48))
        }
    }
}
