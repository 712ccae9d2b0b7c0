/*
 * Handles the server's reply to a newspaper unsubscribe request. When the success flag is true it
 * marks the publisher unsubscribed locally, deletes each stored edition's downloaded file and
 * hotspot rows, then sets result 4004, syncs the newspaper library and finishes the activity. Both
 * callbacks make the stop button clickable again, undoing the disable done by
 * SubscriptionDeleteListener when the dialog opened.
 */
package subscription;

import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import app.core3.DownloadUtils;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import model.Hotspot2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class NewspaperUnsubscribeCallback implements ApiTask.ApiTaskInterface {
    public final SubscriptionNewspaperActivity activity;
    public final long publisherId;

    public NewspaperUnsubscribeCallback(SubscriptionNewspaperActivity subscriptionNewspaperActivity, long publisherId) {
        this.activity = subscriptionNewspaperActivity;
        this.publisherId = publisherId;
    }

    @Override
    public void onMyApiError(String s, String s1) {
        this.activity.stopButton.setClickable(true);
    }

    @Override
    public void onMyApiResult(String s, String s1) {
        JSONObject jsonObject = MyJson.getJSONObject(s1);
        // A missing success key reads as false, so only an explicit true triggers the cleanup.
        if (MyJson.getBoolean(jsonObject, "success", Boolean.FALSE)) {
            MyDatabase myDatabase = DownloadUtils.getDb();
            if (myDatabase != null) {
                myDatabase.updateNewspaperSubscription(this.publisherId, false);
                List<LibraryData> datas = myDatabase.getNewspaperPublisher(this.publisherId);
                for (int i = 0; i < datas.size(); ++i) {
                    datas.get(i).deleteDownloadedFile();
                    // The hotspot list is read before deleteHotspots runs, so the background task
                    // receives those rows rather than an empty result.
                    ArrayList<Hotspot2> hotspot2s = myDatabase.getHotspotDatas((int) datas.get(i).id, "newspaper");
                    new HotspotSaveTask(this, hotspot2s, 0).execute();
                    myDatabase.deleteHotspots((int) datas.get(i).id, "newspaper");
                }
            }
            this.activity.setResult(4004);
            ApiConsumer.syncNewspaperLibrary();
            this.activity.finish();
        }
        this.activity.stopButton.setClickable(true);
    }
}
