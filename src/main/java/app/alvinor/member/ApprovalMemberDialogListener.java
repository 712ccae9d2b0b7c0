/*
 * Dialog button handler for the member approval confirmation screen. Each press becomes a
 * singleton Save or Reject event on the activity's view model, and the dialog is closed
 * afterwards.
 */
package app.alvinor.member;

import android.content.DialogInterface;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberEvent;

// kind 0 approves the member, any other kind rejects.
public final class ApprovalMemberDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final AlvinorSettingConfirmationApprovalMemberActivity activity;

	public ApprovalMemberDialogListener(final AlvinorSettingConfirmationApprovalMemberActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		final AlvinorSettingConfirmationApprovalMemberActivity activity = this.activity;
		switch (this.kind) {
			case 0: {
				final int defaultValue = AlvinorSettingConfirmationApprovalMemberActivity.defaultValue;
				activity.getViewModel().onEvent(AlvinorSettingConfirmationApprovalMemberEvent.Save.INSTANCE);
				// The event goes out before the dismiss, and a null dialog skips only the dismiss,
				// never the event.
				if (dialogInterface != null) {
					dialogInterface.dismiss();
				}
				return;
			}
			default: {
				final int defaultValue2 = AlvinorSettingConfirmationApprovalMemberActivity.defaultValue;
				// Reject keeps the same order and the same null check as Save.
				activity.getViewModel().onEvent(AlvinorSettingConfirmationApprovalMemberEvent.Reject.INSTANCE);
				if (dialogInterface != null) {
					dialogInterface.dismiss();
				}
			}
		}
	}
}
