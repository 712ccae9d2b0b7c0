/*
 * Hands the newspaper subscription list response to the fragment and stops its pull-to-refresh
 * spinner on both success and error.
 */
package subscription;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.setting.subscription.SubscriptionFragmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

public final class NewspaperFragmentCallback implements ApiTask.ApiTaskInterface {
    public final SubscriptionFragmentNewspaper fragment;

    public NewspaperFragmentCallback(SubscriptionFragmentNewspaper fragmentNewspaper) {
        this.fragment = fragmentNewspaper;
    }

    @Override
    public void onMyApiError(String s, String s1) {
        // The null check lets this run even when the fragment has no refresh layout set.
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String s, String s1) {
        // The body is parsed into a JSONArray and passed on directly; handling a missing array is
        // left to setData.
        this.fragment.setData(MyJson.getJSONArray(s1));
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
