/*
 * Serves as the single callback for VerifyEmailActivity, with caseIndex choosing the role: 0
 * resends the code, 1 goes back, 2 submits the typed code, 3 enables the email button, and any
 * other index reacts to a verification Resource. On success the next step depends on the "flag"
 * extra of the activity's intent. Register goes on to filling in data, forgot password goes to
 * setting a new password, and anything else returns OK to the caller.
 */
package ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import account.AccountFlow
import app.core3.AppUtils
import app.download.DismissDialogListener
import app.util2.Resource
import com.bravemex.android.R
import com.bravemex.android.auth.NewPasswordActivity
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.viewmodel.VerifyEmailEvent

class VerifyEmailClickListener(
    val activity: VerifyEmailActivity,
    val caseIndex: Int,
) : Function1<Any?, Unit>{

    /**
     * Cases 0 to 2 ignore value, so any argument works for them.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                activity.viewModel.onEvent(VerifyEmailEvent.Resend)
            }
            1 -> { activity.onBackPressedDispatcher.onBackPressed() }
            // The code is read from the edit field at call time, not captured when the listener
            // was made.
            2 -> { activity.viewModel.onEvent(VerifyEmailEvent.Verify(activity.binding.editCode.text.toString())) }
            // Here value must be a non-null Boolean; anything else throws.
            3 -> { activity.binding.emailButton.isEnabled = value as Boolean }
            else -> {
                // Here value must be a Resource; the spinner is hidden first and only the loading
                // status shows it again.
                val resource = value as Resource<*>
                activity.binding.progressLoading.visibility = View.GONE
                // status ordinal 0: success, 2: loading, anything else: failure
                when (resource.status.ordinal) {
                    0 -> {
                        // Example: flag 2 gives FORGOT_PASSWORD. A missing extras bundle or key,
                        // or any flag besides 1 and 2, falls back to UPDATE.
                        val flow = when (activity.intent.extras?.getInt("flag")) {
                            1 -> AccountFlow.REGISTER
                            2 -> AccountFlow.FORGOT_PASSWORD
                            else -> AccountFlow.UPDATE
                        }
                        when (flow) {
                            AccountFlow.REGISTER -> {
                                val mIntent = Intent(activity, FillDataRegisterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("email", activity.intent.extras?.get("email").toString())
                                mIntent.putExtras(bundle)
                                // This screen stays on the back stack; only the UPDATE branch
                                // finishes it.
                                AppUtils.startActivityWithFade(activity, mIntent)
                            }
                            AccountFlow.FORGOT_PASSWORD -> {
                                val newPasswordIntent = Intent(activity, NewPasswordActivity::class.java).apply {
                                    putExtra("email", activity.intent.extras?.get("email").toString())
                                }
                                // Launched through resultLauncher, so the activity's registered
                                // callback handles what NewPasswordActivity returns.
                                activity.resultLauncher.launch(newPasswordIntent)
                            }
                            AccountFlow.UPDATE -> {
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                        }
                    }
                    2 -> {
                        activity.binding.progressLoading.visibility = View.VISIBLE
                    }
                    else -> {
                        // The dialog body is the resource's own message. The loading spinner stays
                        // hidden because it was cleared above.
                        AppUtils.showConfirmDialogCancelable(
                            activity,
                            activity.getString(R.string.text_verify_email_fail_message_title),
                            resource.message,
                            activity.getString(R.string.try_again),
                            DismissDialogListener(27),
                            false
                        )
                    }
                }
            }
        }
    }
}
