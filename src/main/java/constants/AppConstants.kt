package constants

import com.bravemex.db.LibraryData

/**
 * The kinds of edition a library item can be; stored by ordinal (LibraryTypeConverter).
 */
enum class AppConstants {
    NEWSPAPER, ZINE, BOOK, YEARBOOK;

    companion object {
        /** The kind of [edition], or null when it is none of the four. */
        @JvmStatic
        fun generateTypeLibrary(edition: LibraryData): AppConstants? = when {
            edition.isNewspaper() -> NEWSPAPER
            edition.isZine() -> ZINE
            edition.isBook() -> BOOK
            edition.isYearBook() -> YEARBOOK
            else -> null
        }
    }
}
