/*
 * Connects an endless-scroll listener on the library grid to the activity. Its loading and
 * last-page checks read activity flags, and loading the next page increments the view model's page
 * and reloads. Toolbar visibility schedules or cancels the activity's runnable. Passing a layout
 * manager that is not a GridLayoutManager throws ClassCastException at construction.
 */
package alvinor.library.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity

class LibraryPaginationHelper(layoutManager: RecyclerView.LayoutManager?, val activity: AlvinorPrimeLibraryActivity) : EndlessScrollListener((layoutManager as GridLayoutManager)) {
    override fun isLoading2(): Boolean {
        return activity.refreshPending
    }

    override fun isLastPage(): Boolean {
        return activity.loadingInProgress
    }

    override fun loadNextPage() {
        activity.viewModel.run { page++; loadPage() }
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        if (visible) {
            activity.binding.root.let {
                it.removeCallbacks(activity.runnable)
            }; } else {
            activity.binding.root.let {
                // Hiding posts the runnable after 2000 ms, and showing again cancels a pending
                // post before it runs.
                it.postDelayed(activity.runnable, 2000)
            }; }
    }

    override fun getTotalPageCount(): Int {
        return activity.adapterData.dataList.size
    }



}
