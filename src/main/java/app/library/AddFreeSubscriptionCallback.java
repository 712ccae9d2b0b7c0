/*
 * Handles the server reply to a request tagged "add-free-sub". When the JSON reports both success
 * and an active subscription, it marks the stored zine subscription as subscribed in the local
 * database and posts a TaskRunnable to the main thread. When success comes without active, it
 * shows an error toast instead.
 */
package app.library;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.TaskRunnable;
import app.core3.AppUtils;
import app.core3.DownloadUtils;

import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

public final class AddFreeSubscriptionCallback implements ApiTask.ApiTaskInterface {
    /**
     * Identifier passed to the database update; it is not read from the reply.
     */
    public final long subscriptionId;

    public AddFreeSubscriptionCallback(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void onMyApiError(String tag, String message) {

    }

    @Override
    public void onMyApiResult(String tag, String results) {
        // Replies carrying any other tag are ignored, so this callback only reacts to the request
        // it was created for.
        if ("add-free-sub".equals(tag)) {
            JSONObject resultsObj = MyJson.getJSONObject(results);
            boolean success = MyJson.getBoolean(resultsObj, "success", false);
            boolean active = MyJson.getBoolean(resultsObj, "active", false);
            if (success) {
                if (active) {
                    MyDatabase db = DownloadUtils.getDb();
                    // A null database skips only the local update; the main-thread task is still
                    // posted.
                    if (db != null) {
                        db.updateZineSubscription(subscriptionId, true);
                    }
                    // Posted through a Handler on the main Looper so the follow-up runs on the UI
                    // thread, whichever thread delivered the result.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(3));
                } else {
                    AppUtils.showToastMessage("Error, Gagal mengaktifkan berlangganan.");
                }
            }
        }
    }
}
