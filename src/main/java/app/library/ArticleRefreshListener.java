package app.library;

import app.newspaper.BookmarkChangeListener;

import com.bravemex.android.library.LibraryNewspaperArticleFragment;

/**
 * Bookmark changes and pull-to-refresh both reload the fragment starting from page 0.
 */
public final class ArticleRefreshListener implements c1.i_2, BookmarkChangeListener {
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
