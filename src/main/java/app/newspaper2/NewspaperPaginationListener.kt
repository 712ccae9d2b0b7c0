/*
 * Turns toolbar visibility changes in a newspaper fragment's grid into scroll view-model calls:
 * onScrolling when the toolbar hides and isOnTop when it shows. The page count it reports is the
 * adapter's item count.
 */
package app.newspaper2

import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

/**
 * The layout manager must be a non-null GridLayoutManager, or construction throws.
 */
class NewspaperPaginationListener(
    private val fragment: NewspaperFragment,
    layoutManager: LayoutManager?
) :
    EndlessScrollListener(layoutManager as GridLayoutManager) {
    override fun loadNextPage() {
    }

    override fun isLastPage(): Boolean {
        return false
    }

    override fun isLoading2(): Boolean {
        return true
    }

    override fun getTotalPageCount(): Int {
        return fragment.adapter.itemCount
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            fragment.scrollViewModel.onScrolling()
        } else {
            fragment.scrollViewModel.isOnTop()
        }
    }
}
