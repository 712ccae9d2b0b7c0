/*
 * Each load awaits the RxJava Single from the repository's service and turns a reply without data,
 * or any thrown exception, into LoadResult.Error. Previous and next offsets come from the
 * requested size, and the repository must be an AlvinorRepository, since load casts it.
 */
package datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.remote.CollectionSource
import app.inject.AlvinorRepository
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import kotlinx.coroutines.rx2.await

/**
 * Pages of a library's collections with their allotments (AlvinorApi.getAllocation), searched by
 * title; the key is the offset. The page's header goes to [onHeader].
 */
class PerpusSettingPublicationAllocationDataSourceFactory(
    private val repository: CollectionSource,
    private val search: String,
    private val libraryId: Int,
    private val onHeader: (String) -> Unit
) : PagingSource<Int, AlvinorAllocation>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlvinorAllocation> {
        val offset = params.key ?: 0
        return try {
            val reply = (repository as AlvinorRepository).alvinorService
                .getAllocation(libraryId, search, offset, params.loadSize).await()
            val page = reply.data ?: return LoadResult.Error(IllegalStateException(reply.response.message))
            onHeader(page.header)
            val items = page.collection
            // With loadSize 20, a first load at 0 returning 20 items gives prev null and next 20;
            // a load at 40 returning 15 gives prev 20 and next null, ending the list.
            LoadResult.Page(items, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                if (items.size < params.loadSize) null else offset + items.size)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * No refresh key, so a refresh starts again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AlvinorAllocation>): Int? = null
}
