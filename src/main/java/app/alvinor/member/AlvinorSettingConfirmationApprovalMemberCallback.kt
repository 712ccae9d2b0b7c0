/*
 * Drives AlvinorSettingConfirmationApprovalMemberActivity from seven branches chosen by mode: two
 * request results, two confirmation dialogs, the student toggle, the agree button's enabled state,
 * and the member detail load that fills the form. Modes 0 and 1 close the activity with RESULT_OK
 * on success and toast the Resource message on error. They differ only in toast length, and mode 1
 * also toasts on success.
 */
package app.alvinor.member

import android.app.Activity
import android.content.res.ColorStateList
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import app.core3.AppUtils
import app.download.DismissDialogListener
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.DetailMemberApproval
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity

class AlvinorSettingConfirmationApprovalMemberCallback(
    val activity: AlvinorSettingConfirmationApprovalMemberActivity,
    val mode: Int,
): Function1<Any?, Unit>  {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException unless a Resource is passed in this mode.
                when ((value as Resource<*>).status) {
                    Status.ERROR -> {
                        // value is smart-cast to Resource by the cast in the when subject, so message
                        // is reachable here.
                        Toast.makeText(activity, value.message, Toast.LENGTH_LONG).show()
                    }
                    Status.SUCCESS -> {
                        // Setting the result before finish is what hands RESULT_OK back to the
                        // caller.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    Status.LOADING -> {
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                when ((value as Resource<*>).status) {
                    Status.ERROR -> {
                        Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.SUCCESS -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        // Shown after finish with the activity as context; the Resource message is
                        // used even on success.
                        Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                // The positive button gets ApprovalMemberDialogListener built with 0; mode 3 is
                // the same with 1 and different text.
                AppUtils.showTwoButtonDialog(
                    context = activity,
                    title = "Setuju",
                    message = "Apakah anda yakin untuk menyetujuinya?",
                    buttonLabelSuccess = activity.getString(R.string.yes),
                    listenerPositive = ApprovalMemberDialogListener(
                        activity,
                        0,
                    ),
                    buttonLabelNegative = activity.getString(R.string.cancel),
                    listenerNegative = DismissDialogListener(18)
                )
            }
            3 -> {
                AppUtils.showTwoButtonDialog(
                    context = activity,
                    title = "Tolak",
                    message = "Apakah anda yakin untuk menolaknya?",
                    buttonLabelSuccess = activity.getString(R.string.yes),
                    listenerPositive = ApprovalMemberDialogListener(
                        activity,
                        1,
                    ),
                    buttonLabelNegative = activity.getString(R.string.cancel),
                    listenerNegative = DismissDialogListener(19)
                )
            }
            4 -> {
                // true hides the group field holder, and false shows it.
                val isStudent = value as Boolean
                activity.binding.holderGroup.visibility = if (isStudent) View.GONE else View.VISIBLE
                TransitionManager.beginDelayedTransition(activity.binding.root)
            }
            5 -> {
                // The tint follows the enabled flag: blue when enabled and blue_50 when disabled,
                // both read through getColor with a null theme.
                val enableButton = value as Boolean
                activity.binding.buttonAgree.isEnabled = enableButton
                activity.binding.buttonAgree.backgroundTintList = ColorStateList.valueOf(
                    if (enableButton) activity.resources.getColor(R.color.blue, null)
                    else activity.resources.getColor(R.color.blue_50, null))
            }
            else -> {
                // No status check: a loading or error Resource with null data clears the three
                // fields to empty text and the group options to an empty list.
                val response = value as Resource<*>
                activity.binding.editName.editText?.setText((response.data as DetailMemberApproval?)?.fullName ?: "")
                activity.binding.editGeneration.editText?.setText((response.data as DetailMemberApproval?)?.department ?: "")
                activity.binding.editNip.editText?.setText((response.data as DetailMemberApproval?)?.identityNo ?: "")
                // Each group is turned into an option value for the adapter, and the whole list is
                // replaced before notifyDataSetChanged redraws it.
                activity.adapter.data = (response.data as DetailMemberApproval?)?.groupList?.map {
                    it.toOptionValue()
                } ?: listOf()
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
