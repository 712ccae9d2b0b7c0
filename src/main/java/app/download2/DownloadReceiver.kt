/*
 * Receives download broadcasts for a download dialog and updates that dialog, with the mode fixed
 * at construction choosing the behaviour. Mode 0 reads progress extras from the intent and shows
 * or hides the dialog's progress views. Any other mode reads a result bundle and dismisses the
 * dialog once a successful, complete item of a known type arrives. In mode 0 the fragment's
 * binding must be a DownloadDialogBinding, or the cast throws.
 */
package app.download2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.DownloadDialogBinding
import app.core3.AppUtils
import com.bravemex.android.revamp.ui.download.DownloadDialogFragment
import com.bravemex.db.LibraryData

class DownloadReceiver(
    private val fragment: DownloadDialogFragment, private val mode: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            0 -> {
                val bi = fragment.binding
                with(bi as DownloadDialogBinding) {
                    // Nothing is changed unless both progressLayout and progressBar exist in the
                    // binding; progressText has no such check.
                    if (progressLayout != null && progressBar != null) {
                        val lid = intent.getLongExtra("id", 0L)
                        val prog = intent.getIntExtra("progress", 0)
                        val type = intent.getStringExtra("type")
                        val total = intent.getLongExtra("total", 0L)
                        val downloaded = intent.getLongExtra("downloaded", 0L)
                        // Only newspaper broadcasts drive the bar; any other type leaves the views
                        // as they are.
                        if ("bc_newspaper" == type) {
                            // The bar shows only while the id is positive and progress is below
                            // 100. For example, id 5 with progress 42 shows 42, while progress 100
                            // or a missing id (default 0) hides both views.
                            if (lid > 0L && prog < 100) {
                                progressLayout.visibility = View.VISIBLE
                                progressBar.visibility = View.VISIBLE
                                progressBar.progress = prog
                                progressText.text = AppUtils.formatSizeWithTotal(total, downloaded)
                            } else {
                                progressLayout.visibility = View.GONE
                                progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            else -> {
                // A broadcast without extras does nothing.
                val extras = intent.extras
                extras?.let {
                    val success = it.getBoolean("success")
                    val bk: LibraryData? = it.getParcelable("lib_data")
                    val type = it.getString("type")
                    it.getString("message")
                    // Dismissal needs all of these: one of the four types, success true (a missing
                    // flag reads false), and a parcel that is present and marked complete.
                    if (type != null && (type == "bc_yearbook" || type == "bc_book" || type == "bc_zine" || type == "bc_newspaper") && success && bk != null) {
                        if (bk.is_complete) {
                            fragment.dismiss()
                            DownloadDialogFragment.downloadOnFinishListener
                        }
                    }
                }
            }
        }
    }
}
