package alvinor.api

/**
 * A page of a library's collections in one category: 48 from [offset] (AlvinorApi.getCollections).
 */
data class PublicationQuery(
    val libraryId: Int?,
    val categoryId: String,
    val offset: Int,
    val limit: Int = 48
)
