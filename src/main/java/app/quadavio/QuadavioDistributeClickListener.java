/*
 * One click-listener class serves three controls of QuadavioDistributeActivity, chosen by action.
 * Action 0 opens a fixed web page, action 1 reveals the add-member input and hides the add image,
 * and any other value submits the typed e-mail. Submitting disables the add button and starts the
 * spinner, and QuadavioAddMemberApiCallback undoes both when the reply or error arrives.
 */
package app.quadavio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import app.core.Utils2;
import app.core3.AppUtils;

public final class QuadavioDistributeClickListener implements View.OnClickListener {
    public final int action;
    public final QuadavioDistributeActivity activity;

    public QuadavioDistributeClickListener(QuadavioDistributeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // ACTION_VIEW lets the system choose which app opens the page.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/go/patungan-distribusi")));
                break;
            case 1:
                activity.inputHolder.setVisibility(View.VISIBLE);
                activity.addMemberText.setText("");
                activity.addMemberText.requestFocus();
                // Focus is requested before the keyboard is toggled, so the keyboard opens for
                // this field.
                AppUtils.toggleKeyboard(activity);
                activity.addImage.setVisibility(View.GONE);
                break;
            default:
                AppUtils.hideKeyboard(activity, activity.addMemberText);
                // The text is trimmed, so a blank entry such as "  " counts as empty and only
                // refocuses the field instead of sending a request.
                String email = activity.addMemberText.getText().toString().trim();
                if (!email.equals("")) {
                    activity.refreshLayout.setRefreshing(true);
                    // Disabling the button stops a second tap from sending a duplicate request
                    // while this one is pending.
                    activity.addMemberBtn.setEnabled(false);
                    ApiTask at = new ApiTask(new QuadavioAddMemberApiCallback(activity), "task_addMemberQuadavio");
                    // The e-mail is form-encoded so characters such as '+' and '&' reach the server intact.
                    at.setPost("id=" + activity.invoiceDetailId + "&email=" + Uri.encode(email));
                    // The request goes to the base API URL followed by "/quadavio". The callback
                    // reacts only because the task name passed above matches the one it checks.
                    at.execute(Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/quadavio"));
                } else {
                    activity.addMemberText.requestFocus();
                }
                break;
        }
    }
}
