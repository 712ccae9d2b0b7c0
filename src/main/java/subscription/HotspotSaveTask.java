/*
 * Runs one of two jobs off the main thread, chosen by kind: 0 passes a list to
 * SubscriptionNewspaperActivity.invalidateImages, and any other value stores an edition's hotspots
 * through a MyDatabase passed as data. What callback and data must be depends on kind, so the
 * constructor arguments have to match the casts below.
 */
package subscription;

import android.os.AsyncTask;

import com.bravemex.android.setting.subscription.SubscriptionNewspaperActivity;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiTask;

import app.download3.ArticleResponseHandler;
import model.Hotspot2;

import java.util.ArrayList;

public final class HotspotSaveTask extends AsyncTask<Object, Object, Object> {
    public final ApiTask.ApiTaskInterface callback;
    public final Object data;

    public final int kind;

    public HotspotSaveTask(ApiTask.ApiTaskInterface callback, Object data, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public Object doInBackground(Object[] param) {
        // Kind 0 expects a NewspaperUnsubscribeCallback with an ArrayList, other kinds an
        // ArticleResponseHandler with a MyDatabase; a mismatch throws ClassCastException on the
        // worker thread.
        switch (this.kind) {
            case 0:
                SubscriptionNewspaperActivity activity = ((NewspaperUnsubscribeCallback) this.callback).activity;
                int initialValue = SubscriptionNewspaperActivity.initialValue;
                activity.getClass();
                SubscriptionNewspaperActivity.invalidateImages((ArrayList) this.data, 0);
                return null;

            default:
                ArrayList<Hotspot2> hotspot2s = ((ArticleResponseHandler) this.callback).edition.getHotspot();
                ((MyDatabase) this.data).saveHotspots(hotspot2s);
                return null;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        // Only kind 1 follows up on the main thread, calling prefetchHotspot(0) on the handler
        // once the save finishes.
        switch (this.kind) {
            case 1:
                ((ArticleResponseHandler) this.callback).prefetchHotspot(0);
                break;
            default:
                super.onPostExecute(o);
                break;
        }

    }
}
