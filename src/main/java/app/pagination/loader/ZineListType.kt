package app.pagination.loader

/**
 * Which zine list a page loader reads: the favourite publishers' timeline, one category's
 * timeline, or the subscribed zines.
 */
enum class ZineListType {
    FAVOURITE, CATEGORY, SUBSCRIBED
}
