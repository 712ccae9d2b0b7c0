/*
 * Receives download broadcasts and turns them into list updates for a LibraryAdapter, acting only
 * for the bc_newspaper, bc_zine, bc_book and bc_yearbook types. A nonzero receiverType reads
 * progress extras and patches the matching item in the adapter's list. Zero expects a whole
 * LibraryData parcel and swaps it in. Both paths end in updateItem, which matches by id and
 * redraws one row.
 */
package app.library4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core3.AppUtils
import com.bravemex.db.LibraryData

class DownloadReceiver(
    private val adapter: LibraryAdapter, private val receiverType: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        when {

            receiverType != 0 -> {
                val itemId = intent.getLongExtra("id", 0)
                val entityType = intent.getStringExtra("type")
                if (entityType == "bc_newspaper" || entityType == "bc_zine" || entityType == "bc_book" || entityType == "bc_yearbook") {
                    // Ids of zero or below, including a missing extra, are dropped before the list
                    // is searched.
                    if(itemId <= 0) return
                    val item = if (adapter.dataList.isNullOrEmpty()) null else adapter.dataList.firstOrNull { it?.id == itemId }
                    if(item != null) {
                        val itemPercent = intent.getIntExtra("progress", 0)
                        val byteTotal = intent.getLongExtra("total", 0L)
                        val byteDownloaded = intent.getLongExtra("downloaded", 0L)

                        // From 100 percent up the item counts as complete, so 42 gives downloading
                        // true and complete false, while 100 gives the reverse; bind later
                        // recomputes is_complete from the PDF on disk.
                        item.isDownloading = itemPercent < 100
                        item.is_complete = itemPercent >= 100
                        item.progress = itemPercent
                        item.progressText = AppUtils.formatSizeWithTotal(byteTotal, byteDownloaded)
                        item.byteTotal = byteTotal
                        item.byteDlProgress = byteDownloaded
                        adapter.updateItem(item)
                    }
                }
            }

            else -> {
                val actionType = intent.getStringExtra("type")
                when(actionType) {
                    "bc_newspaper", "bc_zine", "bc_book","bc_yearbook" -> {
                        val nwData = intent.getParcelableExtra<LibraryData>("lib_data")
                        if(nwData != null) adapter.updateItem(nwData)
                    }
                }
            }
        }

    }
}
