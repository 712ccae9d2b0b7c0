package category

/**
 * The library tabs that hold editions: the category a reload or delete is meant for.
 */
enum class LibraryCategory { NEWSPAPER, ZINE, BOOK }
