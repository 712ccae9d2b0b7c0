/*
 * Feeds fixed paging answers and the adapter's item count to EndlessScrollListener. Toolbar
 * visibility changes are forwarded to the fragment's scroll view model.
 */
package app.timeline

import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment

/**
 * The layout manager must be a GridLayoutManager; a null or any other type throws during
 * construction.
 */
class TimelinePaginationListener(
    private val fragment: NewZineTimelineFragment,
    layoutManager: LayoutManager?,
) : EndlessScrollListener(layoutManager as GridLayoutManager) {

    /**
     * Paging is disabled: nothing loads, loading always reports true and the last page is never
     * reached.
     */
    override fun loadNextPage() = Unit

    override fun isLastPage(): Boolean = false

    override fun isLoading2(): Boolean = true

    override fun getTotalPageCount(): Int = fragment.adapter.itemCount

    /**
     * A hidden toolbar is reported as scrolling and a shown one as being at the top.
     */
    override fun onToolbarVisibilityChanged(isShown: Boolean) {
        if (!isShown) {
            NewZineTimelineFragment.scrollViewModelOf(fragment).onScrolling()
        } else {
            NewZineTimelineFragment.scrollViewModelOf(fragment).isOnTop()
        }
    }
}
