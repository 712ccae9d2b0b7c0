package alvinor.api

/**
 * One page request of a library's collections: the library, the category (null lists every
 * category) and the offset of the page, which holds [limit] items.
 */
data class PublicationQuery(
    val libraryId: Int?,
    val categoryId: String?,
    val offset: Int,
    val limit: Int = 48,
)
