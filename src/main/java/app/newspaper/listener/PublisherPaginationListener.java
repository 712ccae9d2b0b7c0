/*
 * Connects the publisher list to EndlessScrollListener paging. The next page loads from
 * activity.offset, the loading and end-of-list state come from the activity's flags, and the
 * adapter's item count serves as the total. The to-top button is shown or hidden as the toolbar
 * disappears or appears.
 */
package app.newspaper.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.EndlessScrollListener;

import com.bravemex.android.newspaper.NewspaperPublisherActivity;

public final class PublisherPaginationListener extends EndlessScrollListener {

    public final NewspaperPublisherActivity activity;

    public PublisherPaginationListener(
            NewspaperPublisherActivity activity,
            RecyclerView.LayoutManager layoutManager
    ) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {
        if (visible) {
            activity.scrollToTopButton.hide();
            activity.mainHandler.removeCallbacks(activity.reloadRunnable);
        } else {
            // The reload is removed before it is posted 2000 ms out, so at most one stays pending;
            // repeated hides push it back rather than stacking.
            activity.scrollToTopButton.show();
            activity.mainHandler.removeCallbacks(activity.reloadRunnable);
            activity.mainHandler.postDelayed(activity.reloadRunnable, 2000);
        }
    }

    @Override
    public void loadNextPage() {
        activity.loadPage(
                activity.offset
        );
    }

    @Override
    public boolean isLoading2() {
        return activity.isLoading.get();
    }

    @Override
    public boolean isLastPage() {
        return !activity.hasMorePages.get();
    }

    @Override
    public int getTotalPageCount() {
        return activity.newspaperAdapter.getItemCount();
    }
}
