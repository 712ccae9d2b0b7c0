/*
 * Dispatches RadioGroup checks for three screens by mode, casting the host to the matching
 * activity. The three cases are the approval form's member or admin choice, the registration
 * gender choice, and the profile gender choice.
 */
package app.alvinor.member

import android.widget.RadioGroup
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberEvent

class RadioGroupCheckListener(
    val host: BaseActivity,
    val mode: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (mode) {
            0 -> {
                // The host must be this activity for mode 0, or the cast throws
                // ClassCastException.
                val activity = host as AlvinorSettingConfirmationApprovalMemberActivity
                // radio_member sends SetIsAdmin(2) and any other id sends SetIsAdmin(1); each
                // branch unchecks the opposite button by hand.
                if (checkedId == R.id.radio_member) {
                    activity.viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.SetIsAdmin(2))
                    activity.binding.radioAdmin.isChecked = false
                } else {
                    activity.viewModel.onEvent(AlvinorSettingConfirmationApprovalMemberEvent.SetIsAdmin(1))
                    activity.binding.radioMember.isChecked = false
                }
            }
            1 -> {
                FillDataRegisterActivity.onGenderChecked(host as FillDataRegisterActivity, group, checkedId)
            }
            else -> {
                val activity = host as ProfileSettingActivity
                // Any id other than genderMan gives female, including -1, which RadioGroup passes
                // when the check is cleared.
                if (checkedId == activity.binding.genderMan.id) {
                    activity.viewModel.setGender("male")
                } else {
                    activity.viewModel.setGender("female")
                }
            }
        }
    }
}
