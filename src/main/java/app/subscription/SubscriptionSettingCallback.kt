/*
 * Serves as the function callbacks of SubscriptionSettingActivity, with kind fixed at construction
 * to choose what a delivered value means. The value can be a Resource to hand to the activity, a
 * Resource whose error is shown, or a SubscribeSetting to open in the detail screen or confirm for
 * removal. Each branch casts the value to the type it expects, so a value of another type throws.
 */
package app.subscription

import android.content.Intent
import app.core3.AppUtils
import app.newspaper.listener.DismissDialogListener
import app.alvinor.member.DialogClickHandler
import app.util2.Resource
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.subscribe.SubscribeSetting
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingDetailActivity
import com.google.android.material.snackbar.Snackbar

class SubscriptionSettingCallback(
    private val kind: Int,
    private val activity: SubscriptionSettingActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 leaves all status handling to the activity's static handleResource.
                SubscriptionSettingActivity.handleResource(activity, value as Resource<*>)
            }

            1 -> {
                // Statuses beyond ordinal 3 throw NoWhenBranchMatchedException, so adding a status
                // needs a branch here.
                val resource = value as Resource<*>
                // only the status with ordinal 1 shows its error message
                when (resource.status.ordinal) {
                    0 -> {}
                    1 ->
                        Snackbar
                            .make(activity.binding.root, resource.message, Snackbar.LENGTH_LONG)
                            .show()
                    2, 3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val setting = value as SubscribeSetting
                // The detail screen must read the setting back under the same "subscribe_setting"
                // key. Kinds 3, 5 and every unlisted kind build the identical intent.
                val intent = Intent(activity, SubscriptionSettingDetailActivity::class.java)
                intent.putExtra("subscribe_setting", setting)
                activity.startActivity(intent)
            }

            3 -> {
                val setting = value as SubscribeSetting
                val intent = Intent(activity, SubscriptionSettingDetailActivity::class.java)
                intent.putExtra("subscribe_setting", setting)
                activity.startActivity(intent)
            }

            4 -> {
                val setting = value as SubscribeSetting
                // Nothing is removed here: the setting is handed to the remove button's
                // DialogClickHandler, and the message names the setting's publisher.
                AppUtils.showTwoButtonDialog(
                    activity.context,
                    null,
                    activity.getString(
                        R.string.subscription_free_delete_tpl,
                        setting.info.publisherName
                    ),
                    activity.getString(R.string.remove),
                    DialogClickHandler(9, activity, setting),
                    activity.getString(R.string.cancel),
                    DismissDialogListener(3)
                )
            }

            5 -> {
                val setting = value as SubscribeSetting
                val intent = Intent(activity, SubscriptionSettingDetailActivity::class.java)
                intent.putExtra("subscribe_setting", setting)
                activity.startActivity(intent)
            }

            else -> {
                val setting = value as SubscribeSetting
                val intent = Intent(activity, SubscriptionSettingDetailActivity::class.java)
                intent.putExtra("subscribe_setting", setting)
                activity.startActivity(intent)
            }
        }
    }
}
