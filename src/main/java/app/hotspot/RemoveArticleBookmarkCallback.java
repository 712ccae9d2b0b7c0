/*
 * Removal counterpart of AddArticleBookmarkCallback. On a "do_remove_bookmark_article" result it
 * resets the button icon and the bookmarked flag, updates the article and deletes the local
 * bookmark row. On a matching error it posts an ActionRunnable with code 14 to the UI thread.
 */
package app.hotspot;

import com.bravemex.android.R;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.reader.activity.HotspotArticleActivity;

public final class RemoveArticleBookmarkCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleActivity activity;

    public RemoveArticleBookmarkCallback(HotspotArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyApiError(String action, String data) {
        if (action.equals("do_remove_bookmark_article")) {
            ActionRunnable runnable = new ActionRunnable(this, 14);
            this.activity.runOnUiThread(runnable);
        }

    }

    @Override
    public final void onMyApiResult(String action, String response) {
        if (action.equals("do_remove_bookmark_article")) {
            this.activity.bookmarkButton.setImageResource(R.drawable.ic_icon_bookmark);
            // The flag is cleared before updateBookmark so the article receives false.
            this.activity.bookmarked = false;
            if (this.activity.article != null) {
                this.activity.article.updateBookmark(this.activity.bookmarked);
            }

            // The local row is deleted only when the activity holds a bookmark, such as the one
            // HotspotLoadTask read. Otherwise no local row is touched.
            NewspaperBookmark bookmark = this.activity.bookmark;
            if (bookmark != null) {
                this.activity.db.deleteBookmarkArticles(bookmark.getId_bookmark());
            }
        }

    }
}
