package app.pagination.loader

import app.util.RxUtils
import app.selrodex.fetch.ZineRepository
import io.reactivex.Single

class ZineTypePageLoader(
    val zineRepository: ZineRepository,
    private val type: UpdateCallback,
    private val id: Int,
) : PagedLoader() {

    override fun loadSingle2(page: Int): Single<Any> {
        // Dispatches on the ordinal: 0 loads trending zines, 2 recommended ones, and every other
        // ordinal, including 1, loads the category given by id.
        return when (type.ordinal) {
            0 -> RxUtils.toZineSingle(zineRepository.zineApi.getTrendingZines(page, 48))
            2 -> RxUtils.toZineSingle(zineRepository.zineApi.getRecommendedZines(page, 48))
            else -> RxUtils.toZineSingle(zineRepository.zineApi.getCategoryZines(id, page, 48))
        }
    }
}
