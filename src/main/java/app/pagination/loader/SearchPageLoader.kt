/*
 * Pages allocation search results for one library and search term, fetching 48 per request at the
 * offset the base loader supplies.
 */
package app.pagination.loader

import app.callbacks2.MultiCaseCallback
import app.data.remote.CollectionSource
import app.data.remote.ResultMapper
import app.inject.AlvinorRepository
import app.util2.Resource
import rx.RxUtils
import io.reactivex.Single
import javax.inject.Inject

class SearchPageLoader @Inject constructor(
    val perpustakaanRepository: CollectionSource,
    val search: String,
    val libraryId: Int,
    val getHeader: (Any?) -> Any?,
) : PagedLoader() {

    override fun loadSingle2(page: Int): Single<Any> {
        // The declared type is CollectionSource, but only a AlvinorRepository works here.
        val repository = perpustakaanRepository as AlvinorRepository
        // The mapped response is flat-mapped through a ResultMapper around MultiCaseCallback
        // before it becomes a Single, so it is not a plain map.
        val source = RxUtils.mapResponse(
            repository.alvinorService.getAllocation(libraryId, search, page, 48))
        return RxUtils.toSingle(source.flatMap(ResultMapper(MultiCaseCallback(this, 7) as (Resource<Any?>) -> Single<Resource<Any?>>, 22)))
    }
}
