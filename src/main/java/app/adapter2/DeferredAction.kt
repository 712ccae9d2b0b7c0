/*
 * Runs one of four deferred calls chosen by kind, casting source to the type that kind needs and
 * using index as its argument. Kind 0 passes the adapter's current item to onClick, kind 1 asks
 * for similar books and kind 2 builds a LibraryPageLoader. Any other kind builds a category
 * ZineTypePageLoader.
 */
package app.adapter2

import app.pagination.loader.LibraryPageLoader
import app.pagination.loader.ZineListType
import app.pagination.loader.ZineTypePageLoader
import app.inject.NotificationRepository
import app.selrodex.fetch.ZineRepository
import book.BookRepository

class DeferredAction(
    private val source: Any,
    private val index: Int,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A source of the wrong type for kind throws ClassCastException, and an index past
                // currentList throws IndexOutOfBoundsException.
                val adapter = source as AllocationCopyAdapter
                return adapter.onClick(adapter.currentList[index])
            }

            1 -> {
                val repository = source as BookRepository
                return repository.similarBooks(index)
            }

            2 -> {
                val repository = source as NotificationRepository
                return LibraryPageLoader(index, repository, 0)
            }

            else -> {
                val repository = source as ZineRepository
                return ZineTypePageLoader(repository, ZineListType.CATEGORY, index)
            }
        }
    }
}
