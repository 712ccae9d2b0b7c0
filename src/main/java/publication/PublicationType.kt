package publication

/**
 * The kind of edition a notification points at; the server's pubType names it.
 */
enum class PublicationType {
    NEWSPAPER,
    ZINE,
    BOOK
}
