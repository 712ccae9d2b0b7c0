package constants

/**
 * The kinds of edition a library item can be; stored by ordinal (LibraryTypeConverter).
 */
enum class AppConstants {
    NEWSPAPER, ZINE, BOOK, YEARBOOK
}
