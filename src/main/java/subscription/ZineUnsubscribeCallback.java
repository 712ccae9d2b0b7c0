/*
 * Handles the server's reply to a zine unsubscribe request: when the success flag is true it marks
 * the publisher's zine subscription off in the local database if one is available, sets result
 * 4003, syncs the zine library and finishes the activity. Unlike the newspaper counterpart it
 * deletes no files or hotspots.
 */
package subscription;

import com.bravemex.android.setting.subscription.SubscriptionZineActivity;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import app.core3.DownloadUtils;

import org.json.JSONObject;

public final class ZineUnsubscribeCallback
        implements ApiTask.ApiTaskInterface {
    public final SubscriptionZineActivity activity;
    public final long publisherId;

    public ZineUnsubscribeCallback(SubscriptionZineActivity subscriptionZineActivity, long publisherId) {
        super();
        this.activity = subscriptionZineActivity;
        this.publisherId = publisherId;
    }

    @Override
    public void onMyApiError(String s, String s1) {
        this.activity.stopButton.setClickable(true);
    }

    @Override
    public void onMyApiResult(String s, String s1) {
        JSONObject object = MyJson.getJSONObject(s1);
        // A missing success key reads as false, leaving the screen open.
        if (MyJson.getBoolean(object, "success", Boolean.FALSE)) {
            MyDatabase myDatabaseInstance = DownloadUtils.getDb();
            if (myDatabaseInstance != null) {
                myDatabaseInstance.updateZineSubscription(this.publisherId, false);
            }
            this.activity.setResult(4003);
            ApiConsumer.syncZineLibrary();
            this.activity.finish();
        }
        // Re-enabled after both success and failure, reversing SubscriptionDeleteListener's
        // disable.
        this.activity.stopButton.setClickable(true);
    }
}
