/*
 * Clears the activity's bookmarkAddTask once the add-bookmark request ends, with a result or an
 * error, so the field only refers to a request still in flight. The response body is not read.
 */
package app.hotspot;

import com.bravemex.net.ApiTask;

public final class BookmarkAddCallback implements ApiTask.ApiTaskInterface {
    public final ArticleBaseFragment fragment;

    public BookmarkAddCallback(ArticleBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMyApiError(String action, String response) {
        this.fragment.bookmarkAddTask = (ApiTask)null;
    }

    @Override
    public final void onMyApiResult(String action, String response) {
        this.fragment.bookmarkAddTask = (ApiTask)null;
    }
}
