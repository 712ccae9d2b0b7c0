/*
 * Handles the list fetch for the distribute tab. A non-empty array is handed to the fragment's
 * adapter and the empty-state text is hidden, while a null or empty reply shows the empty text.
 * Both outcomes, as well as the error path, stop the fragment's refresh spinner.
 */
package app.quadavio;

import android.view.View;

import com.bravemex.android.setting.quadavio.QuadavioFragmentDistribute;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;

/**
 * Fills the distribute list from the "fetch_quadavio_distribute" response.
 */
public final class QuadavioDistributeFetchCallback implements ApiTask.ApiTaskInterface {
    public final QuadavioFragmentDistribute fragment;

    public QuadavioDistributeFetchCallback(QuadavioFragmentDistribute fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyApiError(String from, String message) {
        if ("fetch_quadavio_distribute".equals(from)) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String from, String result) {
        if ("fetch_quadavio_distribute".equals(from)) {
            JSONArray ja = MyJson.getJSONArray(result);
            QuadavioFragmentDistribute aNext = fragment;
            if (ja != null && ja.length() > 0) {
                aNext.emptyText.setVisibility(View.GONE);
                // On an empty or unparsable reply the adapter is not touched, so rows from an
                // earlier fetch stay listed while the empty text is visible.
                aNext.adapter.setData(ja);
            } else {
                aNext.emptyText.setVisibility(View.VISIBLE);
            }
            aNext.refreshLayout.setRefreshing(false);
        }
    }
}
