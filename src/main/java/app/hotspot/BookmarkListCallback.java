/*
 * Reads the server's bookmark list into the activity's page set, then tells the reader that
 * bookmarks are loaded.
 */
package app.hotspot;

import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.MyReader;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookmarkListCallback implements ApiTask.ApiTaskInterface {
    public final ArticleBaseFragment fragment;

    public BookmarkListCallback(ArticleBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMyApiError(String action, String response) {
        // On error only the task field is cleared, and the reader is not notified.
        this.fragment.bookmarkListTask = (ApiTask)null;
    }

    @Override
    public final void onMyApiResult(String action, String response) {
        JSONObject obj = MyJson.getJSONObject(response);
        ArticleBaseFragment fragment = this.fragment;
        // The set is replaced only when the "bookmark" array exists and is non-empty. A missing or
        // empty array keeps the previous set. For example, [3, 10, 10] gives {3, 10}.
        if (obj != null && obj.has("bookmark")) {
            JSONArray array = MyJson.getJSONArray(obj, "bookmark");
            if (array != null && array.length() > 0) {
                HashSet set = new HashSet();

                for(int i = 0; i < array.length(); ++i) {
                    set.add(MyJson.getInt(array, i));
                }

                fragment.bookmarks = set;
            }
        }

        // The task is cleared and the reader notified on every result, even one without bookmarks.
        // The readerHolder target is cast to MyReader, so it must be one.
        fragment.bookmarkListTask = (ApiTask)null;
        CallbackDispatcher readerHolder = fragment.readerHolder;
        ((MyReader) readerHolder.getTarget()).onBookmarksLoaded();
    }
}
