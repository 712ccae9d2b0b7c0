/*
 * Adapts one history fragment to two callback interfaces, so a single instance can serve
 * swipe-to-refresh and bookmark changes; both paths call loadPage(0), which restarts paging at
 * offset zero.
 */
package app.listener;

import app.newspaper.BookmarkChangeListener;
import app.swiperefresh.SwipeRefreshCallback;

import com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment;

/**
 * Reloads the reading history fragment from the first page on either callback.
 */
public final class HistoryRefreshListener implements
        SwipeRefreshCallback, BookmarkChangeListener {

    public final NewspaperHistoryFragment fragment;

    public HistoryRefreshListener(NewspaperHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }

    @Override
    public void onBookmarksChanged() {
        fragment.loadPage(0);
    }
}
