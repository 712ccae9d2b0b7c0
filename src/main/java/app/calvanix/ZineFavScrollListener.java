/*
 * Tracks the cumulative vertical scroll of a ZineFavFragment list to show a back-to-top button and
 * to request the next page near the end. Past limit pixels of downward scroll, it shows the button
 * through ZineActivity once and schedules the fragment's refresh task 3000 ms later. Each further
 * downward scroll pushes that task back. When no load is running and more data exists, reaching
 * the last item calls loadPage with the item count minus header rows.
 */
package app.calvanix;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.AppUtils;

import com.bravemex.android.zine.ZineActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;

public final class ZineFavScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Downward scrolls increase this sum and upward scrolls decrease it, so it follows the scroll
     * offset since construction.
     */
    public int scrolledTotal;
    public final ZineFavFragment fragment;
    public final int threshold;
    public final int limit;

    public ZineFavScrollListener(ZineFavFragment fragment, int threshold, int limit) {
        this.fragment = fragment;
        this.threshold = threshold;
        this.limit = limit;

        scrolledTotal = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        scrolledTotal += dy;

        if (dy > 0) {
            if (scrolledTotal >= threshold) {
                // only fails when the edition list is missing
                fragment.getRecyclerView().getClass();
            }

            if (scrolledTotal > limit && !((ZineActivity) fragment.getActivity()).isBtnToTopShown()) {
                ((ZineActivity) fragment.getActivity()).showBtnToTop();
                // The first crossing of limit shows the button and schedules the refresh task.
                fragment.getHandler().postDelayed(fragment.getRefreshTask(), 3000);
            } else if (scrolledTotal > limit) {
                // Removing the pending task before posting keeps a single pending run, delayed
                // another 3000 ms on each downward scroll past limit.
                fragment.getHandler().removeCallbacks(fragment.getRefreshTask());
                fragment.getHandler().postDelayed(fragment.getRefreshTask(), 3000);
            }

            if (!fragment.getLoading() && fragment.getHasMore()) {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                final int firstVisiblePosition = AppUtils.getFirstVisiblePosition(layoutManager);

                int visibleItemCount = 0;
                int totalItemCount = 0;
                if (layoutManager != null) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                }

                // For example, first visible 18 with 3 children visible and 21 items reaches the
                // end; with 1 header row this calls loadPage(20).
                if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                    fragment.loadPage(totalItemCount - fragment.getHeaderCount());
                }
            }

        } else {
            // Upward scrolls count when faster than 4 pixels per event or when the total has
            // dropped back to threshold.
            if (dy < -4 || scrolledTotal <= threshold) {
                // only fails when the edition list is missing
                fragment.getRecyclerView().getClass();
            }
        }
    }
}
