/*
 * Base Paging source that turns a subclass's Rx Single into a page result. Load converts the key
 * to an offset, fetches on the IO scheduler and maps the response through PageMapper.
 */
package app.pagination.loader

import app.data.mapper.PageMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.remote.ResultMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

abstract class PagedLoader : PagingSource<Int, Any>() {
    abstract fun loadSingle2(page: Int): Single<Any>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the first load. Key 0 gives offset 0, and key 2 gives 96.
        val key = params.key as Int? ?: 0
        return loadSingle2(48 * key)
            .subscribeOn(Schedulers.io())
            .map(ResultMapper(PageMapper(this, key, 5)))
            .onErrorReturn { LoadResult.Error<Int, Any>(it) }
            .await() as LoadResult<Int, Any>
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
