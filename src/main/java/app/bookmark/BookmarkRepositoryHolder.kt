/*
 * Receives a BookmarkService through constructor injection and exposes it only as a property.
 */
package app.bookmark

import app.service.BookmarkService
import javax.inject.Inject

class BookmarkRepositoryHolder @Inject constructor(val bookmarkService: BookmarkService) {
}
