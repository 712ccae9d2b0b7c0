/*
 * Uses EndlessScrollListener only to toggle the scroll-to-top button when the toolbar shows or
 * hides. The page overrides report zero pages, never a last page, never loading, and load nothing.
 */
package peltevan.ui

import app.util2.EndlessScrollListener

import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.GridLayoutManager

import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity

class PelteVanScrollListener(
    val activity: PelteVanActivity,
    layoutManager: LayoutManager?
): EndlessScrollListener(
    layoutManager = layoutManager as GridLayoutManager
) {
    override fun getTotalPageCount() = 0

    override fun isLastPage() = false

    override fun isLoading2() = false

    override fun loadNextPage() {}

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        when {
            visible -> activity.binding.includedBinding.fab.hide()
            else -> activity.binding.includedBinding.fab.show()
        }
        // restart the 3-second timer
        activity.binding.root.removeCallbacks(activity.runnable)
        activity.binding.root.postDelayed(activity.runnable, 3000)
    }
}
