/*
 * Runs through Picasso's Callback once the cover image of a last-read row has loaded or failed. On
 * success it sets the row's overlays from the item's download state and sizes the download overlay
 * to the loaded drawable. It also shows each onboarding guide at most once through the adapter's
 * showGuideViewListener and fills the caption text. On failure it shows a grey placeholder cover.
 * options is a shared BooleanRef whose element picks the paused overlay over the download icon for
 * idle items, and ItemClickListener reads it the same way.
 */
package app.library.lastread

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bravemex.android.R
import com.bravemex.db.LibraryData
import com.bravemex.util.MyMember
import com.squareup.picasso.Callback
import app.core3.DownloadQueue
import app.util2.DateUtils
import app.prefs.PrefsHelper
import kotlin.jvm.internal.Ref

class CoverLoadCallback(
    private val libraryData: LibraryData,
    private val viewHolder: BindingHolder,
    private val options: Ref.BooleanRef,
    private val presenter: LastReadAdapter,
    private val showDetails: Boolean
) : Callback {

    override fun onSuccess() {

        // For a complete item, the download icon appears only when an update is available and the
        // ribbon only for new items, while the progress and paused overlays are hidden.
        if (libraryData.is_complete) {
            viewHolder.binding.coverDownload.visibility =
                if (libraryData.have_update) View.VISIBLE else View.GONE

            viewHolder.binding.lnsPaused.visibility =
                View.GONE

            viewHolder.binding.lnsProgressHolder.visibility =
                View.GONE

            viewHolder.binding.lnsRibbon.visibility =
                if (libraryData.is_new) View.VISIBLE else View.GONE

        } else {

            if (libraryData.isDownloading) {
                viewHolder.binding.lnsPaused.visibility = View.GONE
                viewHolder.binding.coverDownload.visibility = View.GONE
                viewHolder.binding.lnsRibbon.visibility = View.GONE
                viewHolder.binding.lnsProgressHolder.visibility = View.VISIBLE

            } else {

                var isCurrentItem: LibraryData? = null

                // An item that is not downloading but is still waiting in DownloadQueue.queue,
                // found by id, gets the same progress overlay as an active download.
                for (item in DownloadQueue.queue) {
                    if (item.id == libraryData.id) {
                        isCurrentItem = item
                        break
                    }
                }

                if (isCurrentItem != null) {
                    viewHolder.binding.lnsPaused.visibility = View.GONE
                    viewHolder.binding.coverDownload.visibility = View.GONE
                    viewHolder.binding.lnsRibbon.visibility = View.GONE
                    viewHolder.binding.lnsProgressHolder.visibility = View.VISIBLE

                } else {

                    // For an idle item, options.element true shows the paused overlay and false
                    // shows the download icon, never both.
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

        // === LAYOUT CENTER ===

        val width =
            viewHolder.binding.lnsCover.drawable.intrinsicWidth

        // Drawables without an intrinsic size report -1, which LayoutParams treats as
        // MATCH_PARENT.
        val height =
            viewHolder.binding.lnsCover.drawable.intrinsicHeight

        val params = FrameLayout.LayoutParams(width, height)
        // Bottom-center gravity together with the cover's own size lays the download overlay over
        // the drawn image.
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

        viewHolder.binding.lnsCoverDownload.layoutParams = params
        viewHolder.binding.lnsCover.visibility = View.VISIBLE
        viewHolder.binding.lnsCoverShade.visibility = View.VISIBLE

        // === ONBOARDING GUIDES ===

        if (libraryData.is_complete &&
            PrefsHelper.getSharedPrefs(viewHolder.itemView.context)
                .getBoolean("tag_onboarding_library_download", false) &&
            !PrefsHelper.getSharedPrefs(viewHolder.itemView.context)
                .getBoolean("tag_onboarding_library_delete", false) &&
            MyMember.isLoggedIn()
        ) {
            // The delete guide needs a complete item and the download guide already seen. Its flag
            // is saved before the guide is shown, so later loads skip it.
            PrefsHelper.getSharedPrefs(viewHolder.itemView.context).edit()
                .putBoolean("tag_onboarding_library_delete", true).apply()
            presenter.showGuideViewListener.onViewBound(viewHolder.binding.lnsCover)
        }

        // The download guide appears only on the first position. Because the delete check runs
        // first and needs this flag already true, a single load never shows both guides.
        if (viewHolder.bindingAdapterPosition == 0 &&
            !PrefsHelper.getSharedPrefs(viewHolder.itemView.context)
                .getBoolean("tag_onboarding_library_download", false) &&
            MyMember.isLoggedIn()
        ) {
            PrefsHelper.getSharedPrefs(presenter.context).edit()
                .putBoolean("tag_onboarding_library_download", true).apply()
            presenter.showGuideViewListener.onViewBound(viewHolder.binding.lnsCover)
        }

        // === INTERACTIVE TEXT ===
        viewHolder.binding.textViewInteractive.visibility = View.GONE

        // textViewInteractive is hidden above on every load, so only this branch can show it;
        // textViewBottomDate is left untouched when showDetails is true.
        if (!showDetails) {

            // Non-replica items show a caption: the formatted pub_date for newspapers, otherwise
            // the interaktif string. Replica items use the bottom date line, and only for
            // newspapers.
            if (!libraryData.isReplica) {

                viewHolder.binding.textViewInteractive.visibility = View.VISIBLE
                viewHolder.binding.textViewInteractive.text =
                    if (libraryData.isNewspaper) {
                        DateUtils.formatTimestamp(
                            libraryData.pub_date,
                            "dd MMM yyyy"
                        )
                    } else {
                        presenter.context.getString(R.string.interaktif)
                    }

            } else {

                if (libraryData.isNewspaper) {
                    viewHolder.binding.textViewBottomDate.visibility = View.VISIBLE
                    viewHolder.binding.textViewBottomDate.text =
                        DateUtils.formatTimestamp(
                            libraryData.pub_date,
                            "dd MMM yyyy"
                        )
                } else {
                    viewHolder.binding.textViewBottomDate.visibility = View.GONE
                }
            }
        }
    }

    override fun onError(e: Exception) {
        // Failure leaves overlays and captions as they were and skips the onboarding guides.
        viewHolder.binding.lnsCover.setImageResource(R.drawable.cover_grey)
        viewHolder.binding.lnsCover.visibility = View.VISIBLE
        viewHolder.binding.lnsCoverShade.visibility = View.VISIBLE
    }
}
