/*
 * Finishes removing the editorial's bookmark. When the result key is do_remove_bookmark_article,
 * the menu icon returns to the outline bookmark, the bookmarked flag is cleared, and the local
 * bookmark row is deleted.
 */
package app.newspaper.listener;

import android.view.MenuItem;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperEditorialActivity;
import com.bravemex.net.ApiTask;

public final class EditorialRemoveBookmarkListener implements ApiTask.ApiTaskInterface {

    public final NewspaperEditorialActivity activity;
    public final MenuItem menuItem;

    public EditorialRemoveBookmarkListener(
            NewspaperEditorialActivity activity,
            MenuItem menuItem
    ) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onMyApiResult(String key, String msg) {
        if (key.equals("do_remove_bookmark_article")) {
            menuItem.setIcon(R.drawable.ic_bookmark_border_black_24dp);
            activity.isBookmarked = false;
            // activity.bookmark must be set, since its id picks the row to delete.
            activity.database.deleteBookmarkArticles(activity.bookmark.getId_bookmark());
        }
    }

    @Override
    public void onMyApiError(String key, String msg) {
        if (key.equals("do_remove_bookmark_article")) {
        }
    }
}
