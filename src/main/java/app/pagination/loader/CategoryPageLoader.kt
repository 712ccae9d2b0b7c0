package app.pagination.loader

import android.content.Context
import app.data.remote.CollectionSource
import app.inject.AlvinorRepository
import app.prefs.PrefsHelper
import rx.RxUtils
import io.reactivex.Single
import alvinor.api.PublicationQuery

class CategoryPageLoader(
    private val libraryId: Int?,
    private val categoryId: String,
    private val repository: CollectionSource,
) : PagedLoader() {

    override fun loadSingle2(page: Int): Single<Any> {
        // The offset is page times 48, e.g. page 1 gives 48.
        val query = PublicationQuery(libraryId, categoryId, page * 48)
        // Only a AlvinorRepository works here; any other CollectionSource throws on the cast.
        val alvinorRepository = repository as AlvinorRepository
        val context = alvinorRepository.context
        // The shared preferences are created on first use and reused afterwards.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // When no label is stored, null is sent.
        val whiteLabel = preferences.getString("white_label", null)
        // The default label is sent as no label
        val label = if (whiteLabel != "bravemex") whiteLabel else null
        return RxUtils.toSingle(RxUtils.mapResponse(alvinorRepository.alvinorService.getCollections(
            query.libraryId, query.limit, query.offset, query.categoryId, label)))
    }
}
