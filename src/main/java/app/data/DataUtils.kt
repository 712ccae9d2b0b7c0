package app.data

import app.core3.DownloadUtils
import com.bravemex.android.revamp.entity.Library
import com.bravemex.db.LibraryData

/**
 * Entries of the local library database made from the server's library editions.
 */
object DataUtils {

    /**
     * The stored entry of each edition in [table], or a new one made from the edition when the
     * table holds none (or there is no database).
     */
    @JvmStatic
    fun getOrCreateLibraryData(libraries: List<Library>, table: String, isPreview: Boolean): List<LibraryData> =
        libraries.map { library ->
            DownloadUtils.getDb()?.getLibraryData(table, library.id, isPreview) ?: createLibraryData(table, library)
        }

    /** A new entry of [table] (not yet saved) holding the edition's details. */
    @JvmStatic
    fun createLibraryData(table: String, library: Library): LibraryData =
        LibraryData(table).apply {
            id = library.id
            sku = library.sku
            file_id = library.fileId
            pub_date = library.pubDate
            is_free = library.isFree
            client_id = library.clientId
            client_name = library.clientName
            client_type = library.clientType
            lastPage = library.lastPage
            lastRead = library.lastRead
            endDate = library.endDate
            endDateText = library.endDateText
            imageWidth = library.imageWidth
            imageHeight = library.imageHeight
            isReplica = library.isReplica
            isLibrary = library.isLibrary == 1
        }.updateIfThereSomeNew(library)
}
