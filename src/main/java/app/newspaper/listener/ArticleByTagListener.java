/*
 * Handles pull-to-refresh and bookmark-change events the same way: each one calls the activity's
 * loadBookmarks with 0, so both events share a single reload route.
 */
package app.newspaper.listener;

import app.newspaper.BookmarkChangeListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.newspaper.NewspaperArticleByTagActivity;

public final class ArticleByTagListener
        implements SwipeRefreshLayout.OnRefreshListener, BookmarkChangeListener {

    public final NewspaperArticleByTagActivity activity;

    public ArticleByTagListener(NewspaperArticleByTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadBookmarks(0);
    }

    @Override
    public void onBookmarksChanged() {
        activity.loadBookmarks(0);
    }
}
