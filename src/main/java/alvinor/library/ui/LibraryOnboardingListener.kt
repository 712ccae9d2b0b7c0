/*
 * Handles two library-screen callbacks: a tooltip dismissal marks download onboarding as seen in
 * shared preferences, and a swipe refresh restarts paging from the first page.
 */
package alvinor.library.ui

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsHelper
import app.swiperefresh.SwipeRefreshCallback
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import tooltiplistener.DismissListener

class LibraryOnboardingListener(val activity: AlvinorPrimeLibraryActivity) : SwipeRefreshCallback, DismissListener {
    override fun onDismiss() {
        val context: Context = activity
        // The preferences are created lazily here, so the non-null assertion below holds.
        if (PrefsHelper.sharedPreferences == null) {
            PrefsHelper.sharedPreferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences: SharedPreferences = PrefsHelper.sharedPreferences!!
        preferences.edit().putBoolean("tag_onboarding_library_download", true).apply()
    }

    override fun onRefresh() {
        activity.viewModel.run {
            // The page is reset before loadPage is called, so the reload starts from page 0.
            page = 0
            loadPage()
        }
    }
}
