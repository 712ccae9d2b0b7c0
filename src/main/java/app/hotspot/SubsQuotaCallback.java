/*
 * Handles the reply to the subscription-quota request that HotspotClickListener sends with the
 * "sub_quota" tag. When the reply has success set to true, it triggers the fragment's refresh
 * listener and shows the server's message. After that, the subscribe button and holder are made
 * visible. That step is skipped only if reading success or message throws a JSONException. Errors
 * are ignored.
 */
package app.hotspot;

import android.view.View;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleFragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.material.snackbar.Snackbar;

public final class SubsQuotaCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleFragment fragment;

    public SubsQuotaCallback(HotspotArticleFragment hotspotArticleFragment) {
        this.fragment = hotspotArticleFragment;
    }

    @Override
    public final void onMyApiError(String tagName, String errMsg) {
    }

    @Override
    public final void onMyApiResult(String tagName, String result) {
        if (tagName.equals("sub_quota")) {
            JSONObject json = MyJson.getJSONObject(result);
            try {
                if (json != null && json.getBoolean("success")) {
                    this.fragment.refreshListener.onRefresh();
                    // 3000 is the Snackbar duration in milliseconds.
                    Snackbar.make(this.fragment.containerView, json.getString("message"), 3000).show();
                }
                this.fragment.subscribeButton.setVisibility(View.VISIBLE);
                this.fragment.subscribeHolder.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
            }
        }
    }
}
