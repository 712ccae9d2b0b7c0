/*
 * Feeds download broadcasts into the last-read adapter. The mode fixed at construction picks the
 * intent layout. Mode 0 takes a parcelled LibraryData under "lib_data" and hands it to
 * updateLibrary. Any other mode reads the id, type and progress extras, finds the matching entry
 * in the adapter's dataList, rewrites its download fields in place and then calls updateLibrary
 * with it.
 */
package app.library.lastread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bravemex.db.LibraryData
import app.core3.AppUtils

class DownloadProgressReceiver(
    private val presenter: LastReadAdapter,
    private val mode: Int
) : BroadcastReceiver() {

    // =========================================================
    // BROADCAST ENTRY POINT
    // =========================================================

    override fun onReceive(context: Context, intent: Intent) {

        when (mode) {

            // =================================================
            // MODE 0 — FULL LIBRARY UPDATE
            // =================================================

            0 -> {

                val libraryData =
                    intent.getParcelableExtra<LibraryData>("lib_data")

                // A broadcast without lib_data is ignored.
                if (libraryData != null) {
                    presenter.updateLibrary(libraryData)
                }
            }

            // =================================================
            // MODE 1 — DOWNLOAD PROGRESS UPDATE
            // =================================================

            else -> {

                val libraryId =
                    intent.getLongExtra("id", 0L)

                val libraryType =
                    intent.getStringExtra("type")

                val isValidType =
                    libraryType == "bc_newspaper" ||
                            libraryType == "bc_zine" ||
                            libraryType == "bc_book" ||
                            libraryType == "bc_yearbook"

                // Only the four bc_ types pass. A missing type, or an id of 0 or less, which is
                // also the value when "id" is absent, drops the broadcast.
                if (!isValidType || libraryId <= 0) return

                var libraryData: LibraryData? = null

                if (presenter.dataList.size > 0) {

                    // The first entry whose library id matches wins; entries with a null library
                    // are skipped, and no match drops the broadcast.
                    for (item in presenter.dataList) {

                        val data = item.library

                        if (data != null && data.id == libraryId) {
                            libraryData = data
                            break
                        }
                    }
                }

                if (libraryData != null) {

                    val progress =
                        intent.getIntExtra("progress", 0)

                    val total =
                        intent.getLongExtra("total", 0L)

                    val downloaded =
                        intent.getLongExtra("downloaded", 0L)

                    // =================================================
                    // UPDATE LOCAL FLAGS
                    // =================================================

                    libraryData.isDownloading = progress < 100
                    // Progress of 100 or more marks the item complete and not downloading; 42, or
                    // 0 when the extra is absent, leaves it downloading and incomplete.
                    libraryData.is_complete = progress >= 100
                    libraryData.progress = progress

                    // Built from the total and downloaded extras, each 0 when absent.
                    libraryData.progressText =
                        AppUtils.formatSizeWithTotal(total, downloaded)

                    // =================================================
                    // UPDATE ADAPTER
                    // =================================================

                    presenter.updateLibrary(libraryData)
                }
            }
        }
    }
}
