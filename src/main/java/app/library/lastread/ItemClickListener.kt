/*
 * Handles a tap on a last-read row according to the item's download state. A complete item either
 * opens a two-button dialog offering an available update or is handed to callback.onInsert. An
 * item that is being downloaded has its row listener replaced, and a queued item is cancelled and
 * its row shown as idle. Any other item goes to callback.onDelete when the stored connection flag
 * is set; otherwise a no-connection toast appears.
 */
package app.library.lastread

import android.content.Context
import android.view.View
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.payment.ConfirmClickListener
import app.pagination.NoOpClickListener
import app.alvinor.member.DialogClickHandler
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.db.LibraryData
import app.prefs.PrefsHelper
import kotlin.jvm.internal.Ref

// ==========================================
// ITEM CLICK HANDLER
// ==========================================

class ItemClickListener(
    private val libraryData: LibraryData,
    private val presenter: LastReadAdapter,
    private val welbeTec: WelbeTec,
    private val viewHolder: BindingHolder,
    private val options: Ref.BooleanRef
) : View.OnClickListener {


    override fun onClick(view: View?) {

        if (libraryData.is_complete) {

            if (libraryData.have_update) {
                // Yes is handled by ConfirmClickListener and the later button by
                // DialogClickHandler; the numbers 3 and 16 are passed through as they stand.
                AppUtils.showTwoButtonDialog(
                    presenter.context,
                    presenter.context.getString(
                        R.string.text_last_read_update_publication_title
                    ),
                    presenter.context.getString(
                        R.string.text_last_read_update_publication_desc
                    ),
                    presenter.context.getString(R.string.yes),
                    ConfirmClickListener(
                        viewHolder,
                        presenter,
                        welbeTec,
                        3
                    ),
                    presenter.context.getString(R.string.text_download_later_button),
                    DialogClickHandler(
                        16,
                        presenter,
                        welbeTec
                    )
                )

            } else {
                presenter.callback.onInsert(welbeTec)
            }

        } else {

            if (libraryData.isDownloading) {
                // Later taps on itemView go to NoOpClickListener instead of this listener until
                // another listener is set.
                viewHolder.itemView.setOnClickListener(
                    NoOpClickListener(5)
                )

            } else {

                var isCurrentItem: LibraryData? = null

                // This uses the same id scan as CoverLoadCallback, so a row showing the progress
                // overlay for a queued item is cancelled here.
                for (item in DownloadQueue.queue) {
                    if (item.id == libraryData.id) {
                        isCurrentItem = item
                        break
                    }
                }

                if (isCurrentItem == null) {

                    val context = presenter.context
                    // Loads the preferences if they are still unset, so the !! read below does not
                    // meet null.
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences =
                            context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }

                    // An absent tag_connection_status counts as offline.
                    if (PrefsHelper.preferences!!.getBoolean("tag_connection_status", false)) {
                        presenter.callback.onDelete(welbeTec)

                    } else {
                        AppUtils.showToast(R.string.not_connected_to_internet)
                    }

                } else {

                    DownloadQueue.cancel(libraryData)

                    // Resets the row to the idle overlay that CoverLoadCallback uses: paused when
                    // options.element is true, download icon otherwise.
                    viewHolder.binding.coverDownload.visibility =
                        if (options.element) View.GONE else View.VISIBLE

                    viewHolder.binding.lnsPaused.visibility =
                        if (options.element) View.VISIBLE else View.GONE

                    viewHolder.binding.lnsProgressHolder.visibility =
                        View.GONE

                    viewHolder.binding.lnsRibbon.visibility =
                        View.GONE
                }
            }
        }
    }
}
