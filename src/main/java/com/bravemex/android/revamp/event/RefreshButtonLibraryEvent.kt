package com.bravemex.android.revamp.event

import category.LibraryCategory
import com.bravemex.db.LibraryData

/**
 * Tells the library screens to refresh their buttons. Built without arguments when a tab's list
 * changes; the delete flow sets the category, REMOVE_ITEM and the removed editions.
 */
class RefreshButtonLibraryEvent(
    val category: LibraryCategory? = null,
    val type: Type? = null
) {
    enum class Type { REMOVE_ITEM }

    enum class RemoveItemType { NEWSPAPER, ZINE, BOOK }

    val removedItems = ArrayList<LibraryData>()

    var removedItemType: RemoveItemType? = null

    fun addRemovedItem(data: LibraryData) {
        removedItems.add(data)
    }
}
