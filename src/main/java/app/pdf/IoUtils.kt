package app.pdf

import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Outline

/**
 * Turns the document's outline entries into the rows the table of contents lists.
 */
object IoUtils {

    /** An entry's page is 0-based in the outline and 1-based in the row; none stays null. */
    @JvmStatic
    fun toBookmark(item: Outline, document: Document): BookmarkRow =
        BookmarkRow(0, item.title ?: "", if (item.page >= 0) item.page + 1 else null)
}
