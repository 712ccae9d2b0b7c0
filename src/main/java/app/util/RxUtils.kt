package app.util

import app.pdf.BookmarkRow
import app.pdf.PdfOutlineItem

/**
 * Static helpers the PDF table of contents calls.
 */
object RxUtils {

    /** Adds each outline entry as a row at [depth], then its children below it one level deeper. */
    @JvmStatic
    fun flattenOutline(items: List<*>, rows: MutableList<BookmarkRow>, depth: Int) {
        for (item in items) {
            item as PdfOutlineItem
            rows.add(BookmarkRow(depth, item.title, item.pageNumber))
            flattenOutline(item.children, rows, depth + 1)
        }
    }
}
