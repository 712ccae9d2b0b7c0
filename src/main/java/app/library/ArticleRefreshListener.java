/*
 * Reloads the fragment from page 0 whenever the user pulls to refresh or bookmarks change, so one
 * instance can serve as both listeners.
 */
package app.library;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.newspaper.BookmarkChangeListener;

import com.bravemex.android.library.LibraryNewspaperArticleFragment;

public final class ArticleRefreshListener implements SwipeRefreshLayout.OnRefreshListener, BookmarkChangeListener {
    public final LibraryNewspaperArticleFragment fragment;

    public ArticleRefreshListener(LibraryNewspaperArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBookmarksChanged() {
        fragment.loadPage(0);
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }
}
