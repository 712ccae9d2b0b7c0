package app.util2

import android.widget.ScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.H_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookpublisher.ui.BookBannerAdapter
import c0.h0_2
import com.mig35.carousellayoutmanager.CarouselLayoutManager

/**
 * Behaviour depends on mode, and target must match it or the cast throws: 2 needs H_2, 0 a
 * DrawerLayout, 1 a BookBannerAdapter. Any other mode keeps the default behaviour.
 */
class ScrollDispatchListener(private val target: Any, private val mode: Int): RecyclerView.OnScrollListener() {

    override fun onScrolled(
        view: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        when (mode) {
            2 -> {
                val offsetX = view.computeHorizontalScrollOffset()
                val offsetY = view.computeVerticalScrollOffset()
                (target as H_2).run {
                    val verticalRange = B.computeVerticalScrollRange()
                    // C and D are true only when the range exceeds A (or y) and that value is at
                    // least a.
                    C = verticalRange - A > 0 && A >= a
                    val horizontalRange = B.computeHorizontalScrollRange()
                    D = horizontalRange - y > 0 && y >= a
                    if (C || D) {
                        if (C) {
                            // For example, with A = 1000, range 4000 and offset 600: r = (500 +
                            // 600) * 1000 / 4000 = 275, and p = 1000000 / 4000 = 250. p uses
                            // integer division and is capped at A.
                            r = ((A.toFloat() / 2.0f + offsetY) * A.toFloat() / verticalRange).toInt()
                            p = (A * A / verticalRange).coerceAtMost(A)
                        }
                        if (D) {
                            w = ((y.toFloat() / 2.0f + offsetX) * y.toFloat() / horizontalRange).toInt()
                            u = (y * y / horizontalRange).coerceAtMost(y)
                        }
                        // setState(1) is applied only from 0 or 1, so other states stay unchanged
                        // while scrolling. With neither flag set, any nonzero state falls back to
                        // 0.
                        if (E == 0 || E == 1) {
                            setState(1)
                        }
                    } else if (E != 0) {
                        setState(0)
                    }
                }
            }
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
                    // The first SwipeRefreshLayout in h0_2(this) is enabled only while the list is
                    // idle, so it is switched off during any drag or fling.
                    h0_2(this).asSequence().firstOrNull { it is SwipeRefreshLayout }?.let {
                        (it as SwipeRefreshLayout).isEnabled =
                            newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                    h0_2(this).asSequence().firstOrNull { it is ScrollView }?.let {
                        (it as SwipeRefreshLayout).isEnabled =
                            newState == RecyclerView.SCROLL_STATE_IDLE
                    }
                }
            }
            1 -> {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, rotation restarts from the centred item. Nothing happens
                // unless the layout manager is a CarouselLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.layoutManager as? CarouselLayoutManager)?.let { layoutManager ->
                        val centerItemPosition = layoutManager.centerItemPosition
                        (target as BookBannerAdapter).run {
                            startRotation(
                                BookBannerAdapter.innerAdapterOf(this).getItemCount(),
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
