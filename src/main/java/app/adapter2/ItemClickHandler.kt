/*
 * Serves as one callback type for several adapters and a paging loader, with kind selecting the
 * branch. Kinds 0 to 4 cast the argument to View and pass that adapter's item at the position
 * given at creation to its onClick. Any other kind turns a Resource into a Paging LoadResult keyed
 * by page number.
 */
package app.adapter2

import android.view.View
import androidx.paging.PagingSource.LoadResult
import app.pagination.loader.PagedLoader
import app.util2.Resource
import app.util2.ResourceStatus
import errors.EmptyDataError

class ItemClickHandler(
    private val source: Any,
    private val position: Int,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            0 -> {
                view as View
                val adapter = source as ApprovalMemberAdapter
                // A source that is not the adapter this kind expects throws ClassCastException.
                return adapter.onClick(adapter.data[position])
            }

            1 -> {
                view as View
                val adapter = source as BorrowingTimeAdapter
                return adapter.onClick(adapter.data[position])
            }

            2 -> {
                view as View
                val adapter = source as CollectionAdapter2
                return adapter.onClick(adapter.currentList[position])
            }

            3 -> {
                view as View
                val adapter = source as OptionAdapter
                return adapter.onClick(adapter.data[position])
            }

            4 -> {
                view as View
                val adapter = source as TransactionAdapter
                return adapter.onClick(adapter.currentList[position])
            }

            else -> {
                val resource = view as Resource<*>
                // Only the source's type is checked; the loader itself is not used.
                source as PagedLoader
                if (resource.status === ResourceStatus.SUCCESS) {
                    val data = resource.data as List<Any>
                    // Page 0 gets no previous key, and page 3 with 48 items gets keys 2 and 4.
                    val prevKey = if (position > 0) position - 1 else null
                    // A full page of 48 items means another page may follow.
                    val nextKey = if (data.size < 48) null else position + 1
                    // Int.MIN_VALUE for both counts tells Paging that the number of items before
                    // and after is unknown.
                    return LoadResult.Page(data, prevKey, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)
                }
                // Any status other than SUCCESS becomes an error page.
                return LoadResult.Error<Int, Any>(EmptyDataError())
            }
        }
    }
}
