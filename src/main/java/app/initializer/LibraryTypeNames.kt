package app.initializer

import category.LibraryCategory
import com.bravemex.db.LibraryData

/**
 * Maps a library edition to its library category; null for a kind the library tabs do not hold.
 */
object LibraryTypeNames {
    @JvmStatic
    fun typeOf(data: LibraryData?): LibraryCategory? = when {
        data == null -> null
        data.isBook() || data.isYearBook() -> LibraryCategory.BOOK
        data.isNewspaper() -> LibraryCategory.NEWSPAPER
        data.isZine() -> LibraryCategory.ZINE
        else -> null
    }
}
