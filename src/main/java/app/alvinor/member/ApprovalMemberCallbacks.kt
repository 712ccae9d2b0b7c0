/*
 * Sends swipe-to-refresh and returned activity results on the member approval screen to a reload
 * in the screen's view model. A pull reloads directly, while a returned result reloads only when
 * it is RESULT_OK.
 */
package app.alvinor.member

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity

class ApprovalMemberCallbacks(val activity: AlvinorSettingApprovalMemberActivity) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        activity.viewModel.refresh()
    }

    override fun onActivityResult(value: ActivityResult) {
        val it = value
        if (it.resultCode == Activity.RESULT_OK) {
            // The spinner is switched on by hand here because no pull gesture started this reload.
            activity.binding.refresh.isRefreshing = true
            activity.viewModel.refresh()
        }
    }
}
