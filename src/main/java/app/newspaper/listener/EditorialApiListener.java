/*
 * Completes an editorial load. A result is parsed into a NewspaperEditorial stored on the
 * activity. Both a result and an error stop the pull-to-refresh spinner and clear
 * activity.apiTask, but only while the spinner is still showing.
 */
package app.newspaper.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.newspaper.NewspaperEditorialActivity;
import com.bravemex.model.newspaper.NewspaperEditorial;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

public final class EditorialApiListener implements ApiTask.ApiTaskInterface {

    public final NewspaperEditorialActivity activity;

    public EditorialApiListener(NewspaperEditorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyApiError(String requestId, String message) {
        SwipeRefreshLayout refreshLayout = activity.refreshLayout;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            activity.apiTask = null;
        }
    }

    @Override
    public void onMyApiResult(String requestId, String response) {
        // The editorial is stored before the refresh check, so new data is kept even when the
        // spinner is off; it is bound to the views only inside the check.
        JSONObject obj = MyJson.getJSONObject(response);
        activity.editorial = NewspaperEditorial.parseJson(obj);
        SwipeRefreshLayout refreshLayout = activity.refreshLayout;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            activity.bindEditorial();
            activity.apiTask = null;
        }
    }
}
