/*
 * Ties grid scrolling to the fragment's paging state. EndlessScrollListener asks isLastPage, which
 * reports the fragment's loading flag, and isLoading2, which reports reloadPending. When it calls
 * loadNextPage, the next slice is requested from the presenter.
 */
package app.library.lastread

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentLibraryLastReadBinding
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment
import com.bravemex.android.revamp.viewmodel.ActionRunnable

internal class LastReadPaginationListener(
    private val fragment: LibraryLastReadFragment,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as GridLayoutManager) {
    override fun isLastPage(): Boolean {
        return fragment.loading
    }

    override fun isLoading2(): Boolean {
        return fragment.reloadPending
    }

    override fun loadNextPage() {
        // loading is set before the request so that scrolling cannot trigger a second one. offset
        // counts items and advances by limit.
        fragment.loading = true
        // With limit 20, successive calls request offsets 20, 40, 60 after a refresh has set
        // offset back to 0.
        fragment.offset = fragment.offset + fragment.limit
        (fragment.binding as FragmentLibraryLastReadBinding).progressBarBottom.setVisibility(View.VISIBLE)
        (fragment.getPresenter() as LastReadPresenter).loadPage(fragment.limit, fragment.offset)
    }

    /**
     * Returns the adapter's item count, placeholder cells included, and 0 before the adapter
     * exists.
     */
    override fun getTotalPageCount(): Int = fragment.adapter?.dataList?.size ?: 0

    override fun onToolbarVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            (fragment.binding as FragmentLibraryLastReadBinding).btnToTop.hide()
        } else {
            (fragment.binding as FragmentLibraryLastReadBinding).btnToTop.show()
            // While the toolbar is hidden, the to-top button is shown and ActionRunnable with code
            // 13 is posted to run after 2000 ms on the current thread's looper.
            Handler().postDelayed(
                ActionRunnable(
                    fragment,
                    13
                ), 2000
            )
        }
    }
}
