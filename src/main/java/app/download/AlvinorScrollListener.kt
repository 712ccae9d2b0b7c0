/*
 * Restarts a banner carousel in an AlvinorFragment once scrolling stops. Kind 0 reads the centred
 * item from a CarouselLayoutManager. Any other kind reads the first visible item from a
 * LinearLayoutManager. Both pass that position and the banner adapter's item count to
 * startCarousel, along with a ScrollToPositionAction built with 0 or 1 respectively.
 */
package app.download

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment

class AlvinorScrollListener(
    val fragment: AlvinorFragment,
    val kind: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state restarts the carousel, so dragging and settling changes
                // during a swipe are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With the safe cast, a different layout manager skips the restart instead of
                    // throwing.
                    val layoutManager = recyclerView.layoutManager as? CarouselLayoutManager
                    if (layoutManager != null) {
                        val centerItemPosition = layoutManager.centerItemPosition
                        fragment.startCarousel(
                            centerItemPosition,
                            fragment.adapterBanner.itemCount
                        ) { ScrollToPositionAction(recyclerView, 0).invoke(it) }
                    }
                }
            }

            else -> {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        val position = layoutManager.findFirstVisibleItemPosition()
                        fragment.startCarousel(
                            position,
                            fragment.adapterBanner.itemCount
                        ) { ScrollToPositionAction(recyclerView, 1).invoke(it) }
                    }
                }
            }
        }
    }
}
