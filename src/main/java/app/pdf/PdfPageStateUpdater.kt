/*
 * Pushes page data loaded for a PDF reader into its view model: mode 0 publishes bookmarked pages
 * as a zero-based set, and any other mode merges hotspots into the per-page list.
 */
package app.pdf

import com.bravemex.android.revamp.entity.NewHotspot
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel
import app.pdf.bookmark.PdfBookmarkHolder

class PdfPageStateUpdater(
    val model: PdfReaderViewModel,
    val mode: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> { // bookmarks
                val book = (value as PdfBookmarkHolder).bookmark ?: return
                // Page numbers are shifted to zero-based, so page 1 becomes 0, and the HashSet
                // drops duplicates. A null bookmark list leaves the bookmarks unchanged.
                model.mutableUserBookmarks.postValue(book.map { it - 1 }.toHashSet())
            }
            else -> { // hotspots
                val pageData = value as List<NewHotspot>
                model.pageData = pageData
                val hotspotsByPage = pageData.groupBy { it.page }
                var dirty = false
                // Hotspot page numbers are 1-based, so index 0 takes page 1. Pages with no
                // hotspots get an empty list, which clears old ones. Pages beyond the list size
                // are ignored.
                synchronized(model.masterPageDataList) {
                    if (model.masterPageDataList.isNotEmpty()) {
                        val range = 0 until model.masterPageDataList.size
                        range.forEach { index ->
                            val pageIndex = index + 1
                            val newHotspots = hotspotsByPage[pageIndex] ?: emptyList()
                            val pageData = model.masterPageDataList[index]
                            if (pageData.hotspots != newHotspots) {
                                model.masterPageDataList[index] = pageData.copy(hotspots = newHotspots)
                                dirty = true
                            }
                        }
                        // A copy is posted only if a page changed, so observers never hold the
                        // shared list.
                        if (dirty) model.mutablePages.postValue(ArrayList(model.masterPageDataList))
                    }
                }
            }
        }
    }
}
