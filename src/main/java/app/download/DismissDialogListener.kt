/*
 * Closes whatever dialog it is attached to, whatever the selector passed to the constructor. Each
 * branch of the `when` ends by dismissing the dialog, so callers can attach it to any button of
 * any confirmation dialog, as OnClickAction does with selector 0. The selector changes only how a
 * null dialog is treated. Values 0 to 27 require a non-null dialog, while 28 and every other value
 * skip dismissal when it is null.
 */
package app.download

import android.content.DialogInterface
import com.bravemex.android.OfflineActivity
import com.bravemex.android.auth.VerifyEmailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.ui.setting.ConfigurationDeviceActivity

// Dialog button listener that only dismisses; `int` tells which screen created it.
class DismissDialogListener(
	private val int: Int
	) : DialogInterface.OnClickListener {
	/**
	 * `which`, the index of the pressed button, is never read, so positive, negative and neutral
	 * buttons all behave the same.
	 */
	override fun onClick(dialog: DialogInterface?, which: Int) {
		// The selector only picks a branch. Apart from null handling, the visible result is the
		// same for every value, so no new screen needs its own branch to get a working dismiss.
		when (int) {
			0->{
				val default_value = AlvinorCollectionDetailActivity.defaultValue

				// `!!` throws NullPointerException on a null dialog, and the same holds in every
				// branch from 0 through 27.
				dialog!!.dismiss()
			}
			1->{

				val default_code = OfflineActivity.DEFAULT_CODE

				dialog!!.dismiss()
			}
			2->{
				val default_tab = AlvinorLoanQueueActivity.DEFAULT_TAB

				dialog!!.dismiss()
			}
			3->{
				val default_tab = AlvinorLoanQueueActivity.DEFAULT_TAB

				dialog!!.dismiss()
			}
			4->{


				dialog!!.dismiss()
			}
			5->{


				dialog!!.dismiss()
			}
			6->{


				dialog!!.dismiss()
			}
			7->{


				dialog!!.dismiss()
			}
			8->{
				val default_flag = VerifyEmailActivity.DEFAULT_FLAG

				dialog!!.dismiss()
			}
			9->{
				val default_flag = VerifyEmailActivity.DEFAULT_FLAG

				dialog!!.dismiss()
			}
			10->{
				val default_flag = VerifyEmailActivity.DEFAULT_FLAG

				dialog!!.dismiss()
			}
			11->{
				val default_flag = VerifyEmailActivity.DEFAULT_FLAG

				dialog!!.dismiss()
			}
			12->{
				val default_flag = VerifyEmailActivity.DEFAULT_FLAG

				dialog!!.dismiss()
			}
			13->{
				val default_tab = AlvinorAddMemberActivity.DEFAULT_TAB

				dialog!!.dismiss()
			}
			14->{
				val default_value = AlvinorSettingActivity.DEFAULT_VALUE

				dialog!!.dismiss()
			}
			15->{

				val default_value = AlvinorSettingActivity.DEFAULT_VALUE

				dialog!!.dismiss()
			}
			16->{

				val default_value = AlvinorSettingBlockedMemberListActivity.defaultValue

				dialog!!.dismiss()
			}
			17->{

				val default_value = AlvinorSettingCollectionByGroupActivity.defaultValue

				dialog!!.dismiss()
			}
			18->{

				val default_value = AlvinorSettingConfirmationApprovalMemberActivity.defaultValue

				dialog!!.dismiss()
			}
			19->{

				val default_value = AlvinorSettingConfirmationApprovalMemberActivity.defaultValue

				dialog!!.dismiss()
			}
			20->{

				val default_value = AlvinorSettingGroupActivity.defaultValue

				dialog!!.dismiss()
			}
			21->{
				val default_value = AlvinorSettingMemberDetailActivity.defaultValue

				dialog!!.dismiss()
			}
			22->{
				val default_value = AlvinorSettingMemberDetailActivity.defaultValue

				dialog!!.dismiss()
			}
			23->{
				val default_value = AlvinorSettingMemberListActivity.defaultValue

				dialog!!.dismiss()
			}
			24->{

				dialog!!.dismiss()
			}
			25->{


				dialog!!.dismiss()
			}
			26->{

				dialog!!.dismiss()
			}
			27->{

				val default_value = com.bravemex.android.revamp.ui.account.VerifyEmailActivity.defaultValue

				dialog!!.dismiss()
			}
			28 -> {
				ConfigurationDeviceActivity.defaultValue
				// Branch 28 and `else` use a safe call, so a null dialog is silently skipped.
				// `else` also catches any value above 28 and any negative value.
				dialog?.dismiss()
			}
			else -> {
				ConfigurationDeviceActivity.defaultValue
				dialog?.dismiss()
			}
		}
	}

}
