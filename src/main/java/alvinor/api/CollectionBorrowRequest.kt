package alvinor.api

/**
 * Which collection's borrow screen to ask for: the library, the collection, its publisher and the
 * publication type.
 */
data class CollectionBorrowRequest(
    val libraryId: Int,
    val collectionId: Int,
    val publisherId: Int,
    val publicationType: String
)
