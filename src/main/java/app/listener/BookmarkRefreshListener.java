/*
 * Reloads the bookmark fragment's list both when the user swipes to refresh and when bookmarks
 * change. Both paths call loadBookmarks with the same argument, 0.
 */
package app.listener;

import app.newspaper.BookmarkChangeListener;
import app.swiperefresh.SwipeRefreshCallback;

import com.bravemex.android.newspaper.fragment.NewspaperBookmarkFragment;

public final class BookmarkRefreshListener implements SwipeRefreshCallback, BookmarkChangeListener {
  public final NewspaperBookmarkFragment fragment;
  public BookmarkRefreshListener(NewspaperBookmarkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadBookmarks(0);
  }

  @Override
  public void onBookmarksChanged() {
    fragment.loadBookmarks(0);
  }
}
