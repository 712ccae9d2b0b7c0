/*
 * Clears the activity's bookmarkRemoveTask when the remove-bookmark request ends, whether it
 * succeeded or failed, so the field is null for the next removeBookmark call. The response body is
 * ignored.
 */
package app.hotspot;

import com.bravemex.net.ApiTask;

public final class BookmarkRemoveCallback implements ApiTask.ApiTaskInterface {
    public final ArticleBaseFragment fragment;

    public BookmarkRemoveCallback(ArticleBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMyApiError(String action, String response) {
        this.fragment.bookmarkRemoveTask = (ApiTask)null;
    }

    @Override
    public final void onMyApiResult(String action, String response) {
        this.fragment.bookmarkRemoveTask = (ApiTask)null;
    }
}
