/*
 * Turns WelbeTec lists from the repositories into either a local save or entries with library data
 * attached. The saving kinds run in CombinedLibraryRepository's doOnSuccess and the resolving
 * kinds run in its following map, so each list is handed to saveLibraries before it is resolved.
 * Resolving first creates or fetches "other" library data for every temp library, then looks up
 * each entry's stored record by mapped type and libraryId, updating the record or creating one.
 */
package app.welbetec

import app.data.DataUtils
import app.core3.DownloadUtils

import com.bravemex.android.revamp.entity.WelbeTec

import java.util.Locale

/**
 * kind 0 and 2 persist the list; 1 and any other value resolve each entry's library. value must be
 * an ArrayList<WelbeTec> or the cast throws.
 */
class WelbeTecMapper(private val repository: CombinedLibraryRepository, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0, 2 -> {
                // The save is subscribed with empty handlers, so the map step does not wait for it
                // to complete. doOnSuccess ignores the returned Unit.
                repository.saveLibraries(value as ArrayList<WelbeTec>).subscribe({}, {})
                Unit
            }
            1 -> {
                (value as ArrayList<WelbeTec>).run {
                    // Every non-null tempLibrary goes through getOrCreateLibraryData with "other"
                    // and false. Each returned record is saved before the per-entry lookups below.
                    DataUtils.getOrCreateLibraryData(mapNotNull { it.tempLibrary }, "other", false)
                        .forEach { it.saveToDatabase() }
                    // The lambda always returns the entry itself, so no entry is filtered out and
                    // the result keeps the input order and length.
                    this.mapNotNull {
                        // The lookup type uses the same mapping as fillPubType; for example,
                        // "YearBook" gives "yearbook" and "comic" gives "books". With no
                        // tempLibrary the type passed is null.
                        DownloadUtils.getDb().getLibraryData(
                            it.tempLibrary?.let { tempLibrary ->
                                when(tempLibrary.pubType.lowercase(Locale.ROOT)) {
                                    "newspaper" -> "newspaper"
                                    "yearbook" -> "yearbook"
                                    "zine" -> "zines"
                                    else -> "books"
                                }
                            }, it.libraryId, false
                        )?.apply {
                            CombinedLibraryRepository.fillPubType(this, it)
                            // After fillPubType has filled any missing pubType, library is set
                            // from updateIfThereSomeNew on the stored record.
                            it.library = updateIfThereSomeNew(it.tempLibrary)
                        } ?: run {
                            // When no stored record matches, a new one is created from the temp
                            // library. If the entry has no tempLibrary, library becomes null.
                            it.library = it.tempLibrary?.let { tempLibrary ->
                                it.tempLibrary?.run {
                                    DataUtils.createLibraryData(
                                        when(pubType.lowercase(Locale.ROOT)) {
                                            "newspaper" -> "newspaper"
                                            "yearbook" -> "yearbook"
                                            "zine" -> "zines"
                                            else -> "books"
                                        }, tempLibrary)
                                }
                            }
                        }
                        it
                    }
                }
            }
            else -> (value as ArrayList<WelbeTec>).run {
                val other = DataUtils.getOrCreateLibraryData(mapNotNull { it.tempLibrary }, "other", false)
                other.forEach { it.saveToDatabase() }
                this.mapNotNull {
                    DownloadUtils.getDb().getLibraryData(
                        it.tempLibrary?.let { tempLibrary ->
                            when(tempLibrary.pubType.lowercase(Locale.ROOT)) {
                                "newspaper" -> "newspaper"
                                "yearbook" -> "yearbook"
                                "zine" -> "zines"
                                else -> "books"
                            }
                        }, it.libraryId, false
                    )?.apply {
                        CombinedLibraryRepository.fillPubType(this, it)
                        it.library = updateIfThereSomeNew(it.tempLibrary)
                    } ?: run {
                        it.library = it.tempLibrary?.let { tempLibrary ->
                            it.tempLibrary?.run {
                                DataUtils.createLibraryData(
                                    when(pubType.lowercase(Locale.ROOT)) {
                                        "newspaper" -> "newspaper"
                                        "yearbook" -> "yearbook"
                                        "zine" -> "zines"
                                        else -> "books"
                                    }, tempLibrary)
                            }
                        }
                    }
                    it
                }
            }
        }
    }
}
