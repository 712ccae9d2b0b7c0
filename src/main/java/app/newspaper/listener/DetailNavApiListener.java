/*
 * Stores bookmarked articles returned by an API task. A non-empty response is read as a JSON
 * array, turned into NewspaperBookmark objects and saved through the activity's database helper.
 */
package app.newspaper.listener;

import android.text.TextUtils;

import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;

import java.util.List;

public final class DetailNavApiListener
        implements ApiTask.ApiTaskInterface {

    public final NewspaperDetailNavActivity activity;

    public DetailNavApiListener(NewspaperDetailNavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyApiError(String requestId, String message) {
    }

    @Override
    public void onMyApiResult(String requestId, String response) {
        // An empty or null response is skipped, so nothing is saved and the stored bookmarks stay
        // as they were.
        if (!TextUtils.isEmpty(response)) {
            JSONArray arr = MyJson.getJSONArray(response);
            List<NewspaperBookmark> data = NewspaperBookmark.parseJson(arr);
            activity.db.saveBookmarkArticles(data);
        }
    }
}
