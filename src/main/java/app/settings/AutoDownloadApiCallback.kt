/*
 * Shows the HTML text returned by an API call in the auto-download settings screen's message view
 * and makes that view visible. Errors are ignored.
 */
package app.settings

import android.view.View
import app.binding.ActivityDownloadSettingBinding
import app.core3.AppUtils
import com.bravemex.android.revamp.ui.library.setting.AutoDownloadSettingActivity
import com.bravemex.net.ApiTask

/**
 * API call back
 */
class AutoDownloadApiCallback(val activity: AutoDownloadSettingActivity) :
    ApiTask.ApiTaskInterface {
    /**
     * If a NullPointerException occurs while reaching the binding, it is caught and the view is
     * left unchanged.
     */
    override fun onMyApiResult(tag: String, result: String) {
        try {
            (activity.binding as ActivityDownloadSettingBinding).messageView.text = AppUtils.fromHtml(result)
            (activity.binding as ActivityDownloadSettingBinding).messageView.visibility = View.VISIBLE
        } catch (e: NullPointerException) {
        }
    }

    override fun onMyApiError(tag: String, message: String) {}
}
