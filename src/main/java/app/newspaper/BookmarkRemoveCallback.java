/*
 * Handles the server response to a bookmark-removal request for one bookmark shown in a
 * BookmarkAdapter. Both callbacks act only when the task name is do_remove_bookmark_newspaper and
 * ignore every other task. An error shows a toast. A success shows a toast, notifies the adapter's
 * changeListener, then deletes the bookmark's locally stored articles by its bookmark id.
 */
package app.newspaper;

import app.core3.AppUtils;

import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;

public final class BookmarkRemoveCallback implements ApiTask.ApiTaskInterface {
    public final BookmarkAdapter adapter;

    public final NewspaperBookmark bookmark;

    public BookmarkRemoveCallback(BookmarkAdapter adapter, NewspaperBookmark bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public final void onMyApiError(String apiTask, String errorMessage) {
        if (apiTask.equals("do_remove_bookmark_newspaper"))
            AppUtils.showCenteredToast(this.adapter.context, "Bookmark Gagal dihapus Cek Koneksi Anda");
    }

    @Override
    public final void onMyApiResult(String apiTask, String response) {
        if (apiTask.equals("do_remove_bookmark_newspaper")) {
            BookmarkAdapter bookmarkAdapter = this.adapter;
            AppUtils.showCenteredToast(bookmarkAdapter.context, "Bookmark Berhasil Dihapus!");
            bookmarkAdapter.changeListener.onBookmarksChanged();
            // Local rows are keyed by the bookmark's id_bookmark, not by the article id.
            bookmarkAdapter.database.deleteBookmarkArticles(this.bookmark.getId_bookmark());
        }
    }
}
