/*
 * Handles the list fetch for the receive tab, in the same way as the distribute fetch callback. A
 * non-empty array goes to the fragment's adapter and hides the empty text, and a null or empty
 * reply shows the empty text. Every outcome, including an error, stops the spinner.
 */
package app.quadavio;

import android.view.View;

import com.bravemex.android.setting.quadavio.QuadavioFragmentReceive;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;

/**
 * Fills the receive list from the "fetch_quadavio_receive" response.
 */
public final class QuadavioReceiveFetchCallback implements ApiTask.ApiTaskInterface {
    public final QuadavioFragmentReceive fragment;

    public QuadavioReceiveFetchCallback(QuadavioFragmentReceive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyApiError(String from, String message) {
        if ("fetch_quadavio_receive".equals(from)) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String from, String result) {
        if ("fetch_quadavio_receive".equals(from)) {
            JSONArray ja = MyJson.getJSONArray(result);
            QuadavioFragmentReceive aNext = fragment;
            if (ja != null && ja.length() > 0) {
                aNext.emptyText.setVisibility(View.GONE);
                // setData is called only here, so an empty reply leaves rows from an earlier fetch
                // on screen under the empty text.
                aNext.adapter.setData(ja);
            } else {
                aNext.emptyText.setVisibility(View.VISIBLE);
            }
            // The spinner is stopped after the list update in both branches.
            aNext.refreshLayout.setRefreshing(false);
        }
    }
}
