/*
 * Mirrors the add callback for "remove-free-sub" replies: on success it clears the local zine
 * subscription flag and posts a TaskRunnable to the main thread. Unlike adding, no "active" flag
 * is checked, and a failed reply shows nothing.
 */
package app.library;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.TaskRunnable;
import app.core3.DownloadUtils;

import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

public final class RemoveFreeSubscriptionCallback implements ApiTask.ApiTaskInterface {
    public final long subscriptionId;

    public RemoveFreeSubscriptionCallback(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void onMyApiError(String tag, String message) {

    }

    @Override
    public void onMyApiResult(String tag, String results) {
        if ("remove-free-sub".equals(tag)) {
            JSONObject resultsObj = MyJson.getJSONObject(results);
            boolean success = MyJson.getBoolean(resultsObj, "success", false);
            if (success) {
                MyDatabase db = DownloadUtils.getDb();
                // When no database is available, only the local update is skipped; the main-thread
                // task is still posted.
                if (db != null) {
                    db.updateZineSubscription(subscriptionId, false);
                }
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(2));
            }
        }
    }
}
