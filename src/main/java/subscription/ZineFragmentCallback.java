/*
 * Hands the zine subscription list response to the fragment and stops its pull-to-refresh spinner
 * after both success and error.
 */
package subscription;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.setting.subscription.SubscriptionFragmentZine;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

public final class ZineFragmentCallback implements ApiTask.ApiTaskInterface {
    public final SubscriptionFragmentZine fragment;

    public ZineFragmentCallback(SubscriptionFragmentZine fragmentZine) {
        this.fragment = fragmentZine;
    }

    @Override
    public void onMyApiError(String s, String s1) {
        // Guarded because the fragment's refresh layout may not be set.
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String s, String s1) {
        // The raw body is parsed to a JSONArray and passed straight on; setData decides what a
        // missing array means.
        this.fragment.setData(MyJson.getJSONArray(s1));
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
