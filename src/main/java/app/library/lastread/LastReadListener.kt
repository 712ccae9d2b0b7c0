package app.library.lastread

import android.content.Context
import app.binding.FragmentLibraryLastReadBinding
import app.guideview.GuideDismissListener
import app.prefs.PrefsHelper
import app.swiperefresh.SwipeRefreshCallback
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment

internal class LastReadListener(private val fragment: LibraryLastReadFragment) :
    SwipeRefreshCallback, GuideDismissListener {
    override fun onRefresh() {
        (fragment.binding as FragmentLibraryLastReadBinding).swipeRefresh.setRefreshing(true)
        // The offset returns to 0 so that the refresh reloads from the first page.
        fragment.offset = 0
        fragment.presenter.loadPage(fragment.limit, fragment.offset)
    }

    override fun onDismiss() {
        val context: Context = fragment.requireActivity()
        // Creates the shared preferences if nothing has done so yet. The stored flag records that
        // the guide was dismissed.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.prefs!!
        prefs.edit().putBoolean("tag_onboarding_library_download", true).apply()
    }
}
