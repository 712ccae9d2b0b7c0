package host

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.core3.AppUtils
import com.bravemex.android.revamp.ui.edisi.downloadedisi.EdisiDownloadBottomFragment
import com.bravemex.db.LibraryData

/**
 * Follows the download the sheet started. Kind 1 takes the "com.bravemex.progress" broadcasts and
 * shows the progress under the title, the download button held until the edition is done; kind 0
 * takes the "com.bravemex.download" result: a complete edition closes the sheet, a failure gives
 * the button back. Broadcasts for other editions are ignored.
 */
class EventReceiver(private val sheet: EdisiDownloadBottomFragment, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (sheet.view == null) return
        // The sheet's edition: the same model order as its cover.
        val id = sheet.newspaper?.id ?: sheet.zine?.id ?: sheet.libraryData?.id ?: sheet.book?.id ?: return
        val type = when {
            sheet.newspaper != null -> "bc_newspaper"
            sheet.zine != null -> "bc_zine"
            sheet.libraryData != null -> intent.getStringExtra("type")
            else -> "bc_book"
        }
        if (intent.getStringExtra("type") != type) return
        val binding = sheet.binding
        if (kind == 1) {
            if (intent.getLongExtra("id", 0L) != id) return
            val progress = intent.getIntExtra("progress", 0)
            binding.removeEditionButton.isEnabled = progress >= 100
            binding.subtitleText.visibility = if (progress < 100) View.VISIBLE else View.GONE
            binding.subtitleText.text = "$progress% " + AppUtils.formatSizeWithTotal(
                intent.getLongExtra("total", 0L), intent.getLongExtra("downloaded", 0L)
            )
        } else {
            val data: LibraryData = intent.getParcelableExtra("lib_data") ?: return
            if (data.id != id) return
            if (intent.getBooleanExtra("success", false) && data.is_complete) {
                sheet.dismiss()
            } else {
                binding.removeEditionButton.isEnabled = true
                binding.subtitleText.visibility = View.GONE
            }
        }
    }
}
