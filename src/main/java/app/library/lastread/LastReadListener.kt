/*
 * Lets the last-read fragment restart its list on pull-to-refresh and records that the library
 * onboarding guide was dismissed.
 */
package app.library.lastread

import android.content.Context
import app.binding.FragmentLibraryLastReadBinding
import showcase.GuideView.GuideListener as GuideDismissListener
import app.prefs.PrefsHelper
import app.swiperefresh.SwipeRefreshCallback
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment

internal class LastReadListener(private val fragment: LibraryLastReadFragment) :
    SwipeRefreshCallback, GuideDismissListener {
    override fun onRefresh() {
        (fragment.binding as FragmentLibraryLastReadBinding).frgLibSwipeRefresh.setRefreshing(true)
        // Resetting offset to 0 makes the presenter fetch the first page of limit items again,
        // rather than the page after the current position.
        fragment.offset = 0
        (fragment.getPresenter() as LastReadPresenter).loadPage(fragment.limit, fragment.offset)
    }

    override fun onDismiss(view: android.view.View) {
        val context: Context = fragment.requireActivity()
        // The shared preferences are created here if nothing has set them yet, so the flag can
        // still be stored. apply() writes it asynchronously.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        prefs.edit().putBoolean("tag_onboarding_library_download", true).apply()
    }
}
