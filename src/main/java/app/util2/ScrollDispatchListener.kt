/*
 * Scroll listener that, depending on mode, ties a list's scroll state to a drawer's children or to
 * a banner carousel's auto-rotation. onScrolled keeps the default behaviour in every mode.
 */
package app.util2

import android.widget.ScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookpublisher.ui.BookBannerAdapter
import androidx.core.view.children
import com.mig35.carousellayoutmanager.CarouselLayoutManager

/**
 * Behaviour depends on mode, and target must match it or the cast throws: 0 a DrawerLayout, 1 a
 * BookBannerAdapter. Any other mode keeps the default behaviour. (The R8 group's mode 2 was
 * RecyclerView's own FastScroller, which only the library constructs.)
 */
class ScrollDispatchListener(private val target: Any, private val mode: Int): RecyclerView.OnScrollListener() {

    override fun onScrolled(
        view: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        when (mode) {
            else -> {
                super.onScrolled(view, dx, dy)
            }
        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                super.onScrollStateChanged(recyclerView, newState)
                (target as DrawerLayout).run {
                    // Only direct children are searched, and only the first SwipeRefreshLayout and
                    // the first ScrollView are toggled. Dragging or settling disables them and
                    // reaching idle enables them again, so pull-to-refresh cannot start
                    // mid-scroll.
                    children.firstOrNull { it is SwipeRefreshLayout }?.let {
                        (it as SwipeRefreshLayout).isEnabled =
                            newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                    children.firstOrNull { it is ScrollView }?.let {
                        (it as ScrollView).isEnabled =
                            newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                }
            }
            1 -> {
                super.onScrollStateChanged(recyclerView, newState)
                // Rotation restarts only when scrolling stops and the list uses a
                // CarouselLayoutManager; with any other manager the safe cast gives null and
                // nothing happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.layoutManager as? CarouselLayoutManager)?.let { layoutManager ->
                        val centerItemPosition = layoutManager.centerItemPosition
                        (target as BookBannerAdapter).run {
                            // Resumes rotation from the item now centred. It passes the item count
                            // of target's bookBannerAdapter and a callback that jumps the list to
                            // a position without smooth scrolling.
                            startRotation(
                                bookBannerAdapter.itemCount,
                                centerItemPosition
                            ) { position: Int -> recyclerView.scrollToPosition(position) }
                        }
                    }
                }
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    }

}
