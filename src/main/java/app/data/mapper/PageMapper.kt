package app.data.mapper

import androidx.paging.PagingSource

/**
 * Turns the items of one loaded page of [source] into its page result: pages are numbered from 0
 * by [key], and an empty page is the last one. The page loaders use [kind] 5.
 */
class PageMapper(private val source: PagingSource<Int, Any>, private val key: Int, private val kind: Int) :
    (Any) -> Any {
    override fun invoke(items: Any): Any {
        val list = (items as List<*>).filterNotNull()
        return PagingSource.LoadResult.Page(
            data = list,
            prevKey = if (key == 0) null else key - 1,
            nextKey = if (list.isEmpty()) null else key + 1
        )
    }
}
