/*
 * Handles the yes button of the member detail dialogs. Kind 0 sends BlockMember to the view model,
 * any other kind sends ChangeType, and in both cases the dialog is dismissed after the event.
 */
package app.alvinor.member;

import android.content.DialogInterface;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailEvent;

public final class MemberDetailDialogListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final AlvinorSettingMemberDetailActivity activity;

	public MemberDetailDialogListener(final AlvinorSettingMemberDetailActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		if (this.kind != 0) {
			final int defaultValue = AlvinorSettingMemberDetailActivity.defaultValue;
			this.activity.getViewModel().onEvent(AlvinorMemberDetailEvent.ChangeType.INSTANCE);
			// The dialog is dismissed without a null check, so callers must pass a real dialog.
			dialogInterface.dismiss();
			return;
		}
		final int defaultValue2 = AlvinorSettingMemberDetailActivity.defaultValue;
		this.activity.getViewModel().onEvent(AlvinorMemberDetailEvent.BlockMember.INSTANCE);
		dialogInterface.dismiss();
	}
}
