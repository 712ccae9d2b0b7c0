// Placeholder until LIB brings app/library2/NewspaperLibraryAdapter (missing class)
package app.library2

import com.bravemex.db.LibraryData

class NewspaperLibraryAdapter(val callback: Callback) {
    interface Callback {
        fun onLibraryItemClick(item: LibraryData)
        fun onItemAction(data: LibraryData)
        fun openLibrary(item: LibraryData) {}
        fun startDownload(item: LibraryData) {}
    }
}
