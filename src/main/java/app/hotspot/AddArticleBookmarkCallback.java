/*
 * Handles the server reply to an add-article-bookmark request from the hotspot article screen. On
 * success it marks the activity as bookmarked, swaps the button icon, updates the shown article
 * and saves the returned bookmark to the local database. On error it posts an ActionRunnable to
 * the UI thread. Both paths act only when the action is "do_bookmark_article".
 */
package app.hotspot;

import app.core3.DownloadUtils;

import com.bravemex.android.R;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;

import org.json.JSONObject;

public final class AddArticleBookmarkCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleActivity activity;

    public AddArticleBookmarkCallback(HotspotArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyApiError(String action, String response) {
        if (action.equals("do_bookmark_article")) {
            // runOnUiThread runs the runnable at once if already on the UI thread, otherwise it
            // queues it there.
            ActionRunnable runnable = new ActionRunnable(this, 15);
            this.activity.runOnUiThread(runnable);
        }

    }

    @Override
    public final void onMyApiResult(String action, String response) {
        JSONObject obj = MyJson.getJSONObject(response);
        if (action.equals("do_bookmark_article")) {
            // The flag is set before updateBookmark so the article receives the new true value.
            this.activity.bookmarked = true;
            this.activity.bookmarkButton.setImageResource(R.drawable.ic_bookmark_added);
            if (this.activity.article != null) {
                this.activity.article.updateBookmark(this.activity.bookmarked);
            }

            // The saved bookmark is parsed from the "article" object of the response, not built
            // from local state.
            NewspaperBookmark bookmark =  NewspaperBookmark.parseJson( MyJson.getJSONObject(obj, "article"));
            DownloadUtils.getDb().saveBookmarkArticle(bookmark);

        }

    }
}
