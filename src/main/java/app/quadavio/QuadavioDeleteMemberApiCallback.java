/*
 * Reacts to the outcome of the delete-member request and reports every outcome as a toast, unlike
 * the add callback, which uses dialogs. The refresh spinner is stopped here on every path except
 * success. On success reloadData is called instead, and the spinner is not stopped by this class.
 */
package app.quadavio;

import com.bravemex.android.R;
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

import app.core3.AppUtils;

/**
 * Handles the "task_deleteQuadavioMember" response, and shows the server message or the error as a
 * toast.
 */
public final class QuadavioDeleteMemberApiCallback implements ApiTask.ApiTaskInterface {
    public final QuadavioDistributeActivity activity;

    public QuadavioDeleteMemberApiCallback(QuadavioDistributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyApiError(String from, String message) {
        if ("task_deleteQuadavioMember".equals(from)) {
            activity.refreshLayout.setRefreshing(false);
            AppUtils.showToastMessage(message);
        }
    }

    @Override
    public void onMyApiResult(String from, String result) {
        if ("task_deleteQuadavioMember".equals(from)) {
            JSONObject jo = MyJson.getJSONObject(result);
            QuadavioDistributeActivity aNext = activity;
            if (jo != null) {
                // A missing "success" key is read as false, which takes the branch that stops the
                // spinner.
                boolean success = MyJson.getBoolean(jo, "success", Boolean.FALSE);
                String message = MyJson.getString(jo, "message");
                AppUtils.showToastMessage(message);
                if (success) {
                    aNext.reloadData();
                } else {
                    aNext.refreshLayout.setRefreshing(false);
                }
            } else {
                aNext.refreshLayout.setRefreshing(false);
                // A reply that does not parse as a JSON object shows a fixed string resource, not
                // any text from the server.
                AppUtils.showToast(R.string.error_api_message);
            }
        }
    }
}
