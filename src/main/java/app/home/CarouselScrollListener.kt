/*
 * Restarts the banner auto-scroll once a user scroll of the RecyclerView comes to rest. The item
 * index comes from the layout manager that mode selects. It is passed to
 * MainActivity.restartBannerAutoScroll together with the banner adapter's item count and a
 * ScrollToPositionAction for the same RecyclerView. If the layout manager is not the type that
 * mode expects, the safe cast yields null and no restart happens.
 */
package app.home

import app.download.ScrollToPositionAction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.bravemex.android.revamp.ui.home.MainActivity

class CarouselScrollListener(
    val activity: MainActivity,
    val mode: Int // 0 = CarouselLayoutManager, otherwise LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to idle restarts the timer, so the dragging and settling states
                // go by without rescheduling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The safe cast means a RecyclerView with a different layout manager is
                    // silently ignored instead of crashing.
                    val lm = recyclerView.layoutManager as? CarouselLayoutManager
                    if (lm != null) {
                        activity.restartBannerAutoScroll(
                            activity.bannerAdapter.itemCount,
                            lm.centerItemPosition,
                            ScrollToPositionAction(recyclerView, 3)
                        )
                    }
                }
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as? LinearLayoutManager
                    if (lm != null) {
                        val position = lm.p()
                        activity.restartBannerAutoScroll(
                            activity.bannerAdapter.itemCount,
                            position,
                            ScrollToPositionAction(recyclerView, 4)
                        )
                    }
                }
            }
        }
    }
}
