package app.alvinor.member

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity

class ApprovalMemberCallbacks(val activity: AlvinorSettingApprovalMemberActivity) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Any?> {
    override fun onRefresh() {
        activity.viewModel.refresh()
    }

    /**
     * Only RESULT_OK reloads. The indicator is switched on first because this refresh is started
     * in code, not by a swipe.
     */
    override fun onActivityResult(value: Any?) {
        val it = value as ActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            activity.binding.swipeRefresh.isRefreshing = true
            activity.viewModel.refresh()
        }
    }
}
