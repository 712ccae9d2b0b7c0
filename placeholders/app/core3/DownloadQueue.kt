// Placeholder until P0 brings app.core3.DownloadQueue (the edition download queue)
package app.core3

import com.bravemex.db.LibraryData

object DownloadQueue {
    @JvmField
    val queue: MutableList<LibraryData> = mutableListOf()

    @JvmField
    val libraryDataQueue: MutableList<LibraryData> = mutableListOf()

    @JvmStatic
    fun download(item: Any?, a: Boolean, b: Boolean) {}

    @JvmStatic
    fun removeFromQueue(item: LibraryData?) {}
}
