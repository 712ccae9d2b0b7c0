/*
 * Routes the setting screen's callbacks by kind. Kinds 0 to 7, and any kind above 11, pass a
 * clicked View to a static screen method. Kinds 8 to 10 pass Resource states. Kind 11 opens the
 * add-member screen itself. Each cast checks the argument's runtime type, but Resource type
 * arguments are erased, so a mismatched payload passes the cast.
 */
package app.alvinor.member

import android.content.Intent
import android.view.View
import app.core3.AppUtils
import app.util2.Resource
import com.bravemex.android.revamp.entity.alvinor.AlvinorAccountDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity

/** Click and state callbacks of [AlvinorSettingActivity]; [kind] selects which one runs. */
class AlvinorSettingClickHandler(
    private val activity: AlvinorSettingActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> AlvinorSettingActivity.showDeleteDemoDialog(activity, value as View)
            1 -> AlvinorSettingActivity.openHistorySettings(activity, value as View)
            2 -> AlvinorSettingActivity.openApprovalMemberSettings(activity, value as View)
            3 -> AlvinorSettingActivity.openMemberListSettings(activity, value as View)
            4 -> AlvinorSettingActivity.openBlockedMemberSettings(activity, value as View)
            5 -> AlvinorSettingActivity.openQueueAndLendSettings(activity, value as View)
            6 -> AlvinorSettingActivity.openCollectionSettings(activity, value as View)
            7 -> AlvinorSettingActivity.openGroupSettings(activity, value as View)
            8 -> AlvinorSettingActivity.handleConfigurationState(activity, value as Resource<PerpustakaanConfiguration>)
            9 -> AlvinorSettingActivity.handleAccountDetailState(activity, value as Resource<AlvinorAccountDetail>)
            10 -> AlvinorSettingActivity.handleActionState(activity, value as Resource<Any>)
            11 -> {
                value as View
                val intent = Intent(activity, AlvinorAddMemberActivity::class.java)
                // The setting screen's intent extras are copied onto the new intent, so the
                // add-member screen gets the same extras. When there are no extras, nothing is
                // copied.
                activity.getIntent().getExtras()?.let { intent.putExtras(it) }
                AppUtils.startActivityWithFade(activity, intent)
            }
            else -> AlvinorSettingActivity.openPublicationAllocationSettings(activity, value as View)
        }
    }
}
