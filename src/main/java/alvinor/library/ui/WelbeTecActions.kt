/*
 * Handles item actions and onboarding tooltips in the library list. Each item action first takes
 * the item's library edition and returns when it is null. Insert looks the edition up in the
 * download database and opens the PDF reader, update opens the delete bottom sheet, and delete
 * queues a download. onViewBound shows a tooltip on the bound view, and LibraryOnboardingListener
 * records its dismissal.
 */
package alvinor.library.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.library.lastread.ViewListener
import app.prefs.PrefsHelper
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import com.bravemex.db.LibraryData
import constants.AppConstants
import welbetec.listener.WelbeTecListener
import tooltip.TooltipView

class WelbeTecActions(val activity: AlvinorPrimeLibraryActivity) : WelbeTecListener, ViewListener {
    override fun onInsert(item: WelbeTec) {
        val libraryEdition = item.library ?: return
        // The type string follows the edition type, checked in the order book, newspaper,
        // yearbook; anything else is looked up as zines. Nothing opens when no stored row is
        // found.
        val edition: LibraryData? = DownloadUtils.getDb().getLibraryData(
                if (libraryEdition.isBook()) "books"
                else if (libraryEdition.isNewspaper()) "newspaper"
                else if (libraryEdition.isYearBook()) "yearbook" else "zines",
                libraryEdition.id, false)
        if (edition != null) {
            AppUtils.openPdfReader(activity.context as AppCompatActivity, edition, 0, false)
        }
    }

    override fun onUpdate(item: WelbeTec) {
        val edition = item.library ?: return
        // Returns without showing the sheet when no library type can be derived for the edition.
        val typeDelete = AppConstants.generateTypeLibrary(edition) ?: return
        LibraryDeleteBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("DATA", edition)
                putInt("TYPE", typeDelete.ordinal)
                putBoolean("HISTORY", true)
            }
        }.show(activity.supportFragmentManager, "delete library")
    }

    override fun onDelete(item: WelbeTec) {
        val edition = item.library ?: return
        DownloadQueue.startDownload(edition, false, false)
    }

    override fun onRefresh(item: WelbeTec) {

    }

    override fun onViewBound(view: View) {
        val context: Context = activity.context
        if (PrefsHelper.sharedPreferences == null) {
            PrefsHelper.sharedPreferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences: SharedPreferences = PrefsHelper.sharedPreferences!!
        // The text switches to the delete hint once the delete onboarding flag is set, although
        // dismissal only writes the download flag.
        var text = "Kamu dapat mengunduh edisimu di sini"
        val shown = preferences.getBoolean("tag_onboarding_library_delete", false)
        if (shown) {
            text = "Tekan untuk bisa menghapus edisi ini"
        }

        val onboardingListener = LibraryOnboardingListener(activity)
        val tooltip = TooltipView(context, view)
        tooltip.alignment = 1
        tooltip.dismissMode = 1
        val density = context.resources.displayMetrics.density
        tooltip.setTitle(null)
        tooltip.setContentText(text)
        tooltip.setTitleTextSize(14)
        tooltip.setContentTextSize(12)
        tooltip.dismissListener = onboardingListener
        tooltip.show()
    }
}
