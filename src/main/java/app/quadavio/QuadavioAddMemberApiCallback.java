/*
 * Reacts to the outcome of the add-member request sent from the distribute screen. Both the error
 * path and the result path stop the refresh spinner and re-enable the add button that the sender
 * disabled, so the user can try again. A parsed reply shows the server's message as a toast, and
 * asks the activity to reload its data only when "success" is true. A reply that does not parse as
 * a JSON object shows an error dialog instead.
 */
package app.quadavio;

import com.bravemex.android.R;
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

import app.core3.AppUtils;

/**
 * Handles the add-member response. Tasks with any name other than "task_addMemberQuadavio" are
 * ignored.
 */
public final class QuadavioAddMemberApiCallback implements ApiTask.ApiTaskInterface {
    public final QuadavioDistributeActivity activity;

    public QuadavioAddMemberApiCallback(QuadavioDistributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyApiError(String from, String message) {
        // The error path shows the message in a confirm dialog with no title, not in a toast.
        if ("task_addMemberQuadavio".equals(from)) {
            activity.refreshLayout.setRefreshing(false);
            activity.addMemberBtn.setEnabled(true);
            AppUtils.showConfirmDialog(activity.getContext(), null, message, activity.getString(R.string.okay), null);
        }
    }

    @Override
    public void onMyApiResult(String from, String result) {
        if ("task_addMemberQuadavio".equals(from)) {
            activity.addMemberBtn.setEnabled(true);
            activity.refreshLayout.setRefreshing(false);
            JSONObject jo = MyJson.getJSONObject(result);
            if (jo != null) {
                // A missing "success" key is read as false, so the screen is not reloaded.
                boolean success = MyJson.getBoolean(jo, "success", Boolean.FALSE);
                String message = MyJson.getString(jo, "message");
                AppUtils.showToastMessage(message);
                if (success) {
                    activity.reloadData();
                }
            } else {
                AppUtils.showConfirmDialog(activity.getContext(), "Error", activity.getString(R.string.error_parse_data), activity.getString(R.string.okay), null);
            }
        }
    }
}
