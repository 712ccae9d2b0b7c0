/*
 * Feeds download broadcasts into a NewspaperLibraryAdapter through its companion
 * replaceLibraryData. Both variants act only on the four "bc_" type values and ignore every other
 * type. Variant 0 takes a ready LibraryData parcel from "lib_data". Other variants look the entry
 * up by "id" in manager.libraryDatas and update its progress fields before handing it back.
 */
package app.library2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core3.AppUtils
import com.bravemex.db.LibraryData

class DownloadProgressReceiver(
    val manager: NewspaperLibraryAdapter,
    val variant: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (variant) {

            // NewspaperLibraryAdapter ver
            0 -> {
                when (intent.getStringExtra("type")) {
                    "bc_book", "bc_zine", "bc_yearbook", "bc_newspaper" -> {
                        val data = intent.getParcelableExtra<LibraryData>("lib_data")
                        // A missing or unreadable parcel yields null, and the broadcast is then
                        // dropped.
                        if (data != null) {
                            NewspaperLibraryAdapter.replaceLibraryData(manager, data)
                        }
                    }
                }
            }

            // LastReadAdapter ver
            else -> {
                val id = intent.getLongExtra("id", 0)
                when (intent.getStringExtra("type")) {
                    "bc_newspaper", "bc_zine", "bc_book", "bc_yearbook" -> {
                        // id defaults to 0 when the extra is absent, so broadcasts without a
                        // positive id are ignored.
                        if (id > 0) {
                            val found = manager.libraryDatas.firstOrNull { it.id == id }
                            if (found != null) {
                                val progress = intent.getIntExtra("progress", 0)
                                val total = intent.getLongExtra("total", 0)
                                val downloaded = intent.getLongExtra("downloaded", 0)
                                // Progress 99 gives downloading true and complete false; 100 or
                                // more flips both.
                                found.isDownloading = progress < 100
                                found.is_complete = progress >= 100
                                found.progress = progress
                                found.progressText =
                                    AppUtils.formatSizeWithTotal(total, downloaded)
                                // found is the list's own object, changed in place, so
                                // replaceLibraryData receives the same instance that is already in
                                // libraryDatas.
                                NewspaperLibraryAdapter.replaceLibraryData(manager, found)
                            }
                        }
                    }
                }
            }
        }
    }
}
