/*
 * Attaches the articles grid to the endless-scroll base class. It reports toolbar visibility to
 * the scroll view model: hidden means scrolling and shown means at the top. It also reports the
 * adapter's item count as the total.
 */
package app.timeline

import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment

/**
 * The layout manager must be a GridLayoutManager; null or any other kind makes the cast throw.
 */
class ZineArticlesScrollListener(
    private val fragment: NewZineArticlesFragment,
    layoutManager: LayoutManager?
) : EndlessScrollListener(layoutManager as GridLayoutManager){

    override fun isLoading2(): Boolean {
        return false
    }

    override fun isLastPage(): Boolean {
        return false
    }

    override fun loadNextPage() {}
    override fun onToolbarVisibilityChanged(b: Boolean) {
        if (!b) {
            fragment.scrollViewModel.onScrolling()
        } else {
            fragment.scrollViewModel.isOnTop()
        }
    }

    override fun getTotalPageCount() = fragment.adapter.itemCount

}
