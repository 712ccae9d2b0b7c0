/*
 * Finishes adding a bookmark on the editorial screen. When the result carries the activity's
 * bookmarkKey, the editorial is flagged as bookmarked and the menu icon switches to the filled
 * orange bookmark. A new local NewspaperBookmark is then created that holds the editorial's id.
 */
package app.newspaper.listener;

import android.view.MenuItem;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperEditorialActivity;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;

public final class EditorialAddBookmarkListener implements ApiTask.ApiTaskInterface {

    public final NewspaperEditorialActivity activity;
    public final MenuItem menuItem;

    public EditorialAddBookmarkListener(
            NewspaperEditorialActivity activity,
            MenuItem menuItem
    ) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onMyApiResult(String key, String msg) {
        // A result whose key differs from bookmarkKey changes nothing.
        if (key.equals(activity.bookmarkKey)) {
            activity.isBookmarked = true;
            menuItem.setIcon(R.drawable.ic_bookmark_black_orange_24dp);
            activity.bookmark = new NewspaperBookmark();
            activity.bookmark.setArticle_id(activity.editorial.id);
        }
    }

    @Override
    public void onMyApiError(String key, String msg) {
        if (key.equals(activity.bookmarkKey)) {
        }
    }
}
