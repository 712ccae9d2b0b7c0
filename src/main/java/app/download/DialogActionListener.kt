package app.download

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import app.core3.AppUtils
import auth.events.RegisterApiCallback
import com.bravemex.android.R
import com.bravemex.android.auth.NewForgotPasswordActivity
import com.bravemex.android.auth.NewLoginFragment
import com.bravemex.android.auth.NewPasswordActivity
import com.bravemex.android.auth.VerifyEmailActivity
import com.bravemex.util.MyMember
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberEvent

/**
 * Dialog button listener; kind tells what the button does with target.
 */
class DialogActionListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // The session ended on the server: it ends here too, and the app starts again from the loader.
            10 -> {
                MyMember.forceLogout()
                AppUtils.openAppLoader(target as Context)
            }
            // A library's invite code is made again (the old one stops working).
            6 -> (target as AlvinorAddMemberActivity).viewModel.onEvent(AlvinorSettingAddMemberEvent.Refresh)
            // The demo library is stopped (the admin hub closes once the server has done it).
            7 -> AlvinorSettingActivity.onStopDemoConfirmed(target as AlvinorSettingActivity, dialog)
            // The chosen members are blocked (8 from the remove-or-block list, 9 from the member list).
            8 -> (target as AlvinorSettingBlockedMemberListActivity).viewModel.onEvent(AlvinorSettingMemberListEvent.BlockMember)
            9 -> (target as AlvinorSettingMemberListActivity).viewModel.onEvent(AlvinorSettingMemberListEvent.BlockMember)
            // Log out (17 from the profile, 18 from the settings hub): the server ends the
            // session, the session and member database are cleared, and the app starts again.
            17, 18 -> MyMember.logout { AppUtils.openAppLoader(target as Context) }
            // The reset code was mailed: type it in (verify type 2); the forgot screen closes
            // when the new password is set (request 300, result 200).
            2 -> {
                val host = target as NewForgotPasswordActivity
                val intent = Intent(host, VerifyEmailActivity::class.java)
                intent.putExtra(VerifyEmailActivity.EXTRA_VERIFY_TYPE, 2)
                intent.putExtra(VerifyEmailActivity.EXTRA_EMAIL, host.emailInput!!.editText!!.text.toString().trim())
                AppUtils.startActivityForResultWithFade(host, intent, 300)
            }
            // The address is already registered: back to the login form.
            4 -> {
                val activity = (target as RegisterApiCallback).fragment.loginActivity!!
                activity.fragmentShown = false
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.container, NewLoginFragment(), null)
                    .commit()
            }
            // The new password is set: result 200 closes the code and forgot screens behind it.
            3 -> {
                val host = target as NewPasswordActivity
                host.setResult(200)
                host.finish()
            }
        }
    }
}
