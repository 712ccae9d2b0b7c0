package app.library2

/**
 * Which library screen is showing; the library toolbar picks its title and reload action by it.
 */
enum class LibraryScreen {
    NEWSPAPER, ZINE, BOOK, LAST_READ, ALVINOR, DOWNLOADED,
    LIBRARY_NEWSPAPER, LIBRARY_ZINE, LIBRARY_BOOK,
    GET_EDISI, CATEGORY, ARTICLE2
}
