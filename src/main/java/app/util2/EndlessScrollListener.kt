/*
 * Scroll listener for paged lists. On each scroll event it updates a running vertical offset to
 * show or hide a toolbar, then asks for the next page once the end of the list is in view.
 * Subclasses supply the state through isLastPage and isLoading2 and do the work in loadNextPage
 * and onToolbarVisibilityChanged. The same page check runs for grid, linear and staggered layout
 * managers; any other manager gets only the toolbar update.
 */
package app.util2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(
    val layoutManager: RecyclerView.LayoutManager,
) : RecyclerView.OnScrollListener() {

    /**
     * Running sum of all dy values since this listener was created; nothing resets it.
     */
    var yPos = 0

    abstract fun isLoading2(): Boolean

    abstract fun isLastPage(): Boolean

    abstract fun getTotalPageCount(): Int

    abstract fun loadNextPage()

    abstract fun onToolbarVisibilityChanged(isVisible: Boolean)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        yPos += dy
        // The callback fires on every scroll event, not only when visibility changes. Scrolling
        // down 50 then 40 px gives 90 and false; scrolling back up 10 px gives 80 and true.
        if (yPos > 84) {
            onToolbarVisibilityChanged(false)
        } else {
            onToolbarVisibilityChanged(true)
        }

        var visibleItemCount: Int
        var totalItemCount: Int
        when (layoutManager) {
            is GridLayoutManager -> {
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPositions =
                    (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                if (!isLastPage()) {
                    if (!isLoading2()) {
                        // Loads when the items in view reach the end: 10 visible from position 40
                        // of 50 gives 50 >= 50. A first position of -1, reported when no item is
                        // visible, never loads. This runs on every scroll event, so isLoading2
                        // must turn true once loading starts, or loadNextPage is called again.
                        if (visibleItemCount + firstVisibleItemPositions >= totalItemCount && firstVisibleItemPositions >= 0) {
                            loadNextPage()
                        }
                    }
                }
            }

            is LinearLayoutManager -> {
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPositions =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (!isLastPage()) {
                    if (!isLoading2()) {
                        if (visibleItemCount + firstVisibleItemPositions >= totalItemCount && firstVisibleItemPositions >= 0) {
                            loadNextPage()
                        }
                    }
                }

            }

            is StaggeredGridLayoutManager -> {

                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.getItemCount()
                val positions =
                    IntArray((layoutManager as StaggeredGridLayoutManager).getSpanCount())
                (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(positions)
                // Only the first span's position is used; an empty array counts as position 0.
                val firstVisibleItemPositions = if (positions.isNotEmpty()) positions[0] else 0

                if (!isLastPage()) {
                    if (!isLoading2()) {
                        if (visibleItemCount + firstVisibleItemPositions >= totalItemCount && firstVisibleItemPositions >= 0) {
                            loadNextPage()
                        }
                    }
                }
            }
        }
    }
}
