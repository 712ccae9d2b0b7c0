/*
 * Click handler for the member detail screen. Suspend and type change each open a yes/cancel
 * dialog whose yes button is a MemberDetailDialogListener, and delete opens a bottom sheet. This
 * class sends no view model events itself; the view model is only read here, and the events come
 * from those yes listeners.
 */
package app.alvinor.member;

import android.view.View;

import app.core.Utils2;
import app.core3.AppUtils;
import app.download.DismissDialogListener;
import app.util2.Resource;

import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingDeleteMemberDetailBottomSheet;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity;

// kind 0 suspends, 1 deletes, 2 changes the member type, any other kind goes back.
public final class MemberDetailClickListener implements View.OnClickListener {
	public final int kind;
	public final AlvinorSettingMemberDetailActivity activity;

	public MemberDetailClickListener(final AlvinorSettingMemberDetailActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final AlvinorSettingMemberDetailActivity activity = this.activity;
		switch (this.kind) {
			case 0: {
				final int defaultValue = AlvinorSettingMemberDetailActivity.defaultValue;
				final AlvinorSettingMemberDetailActivity alvinorSettingMemberDetailActivity = this.activity;
				// The title fills the suspend_member_name string with the member's name. Yes goes
				// to MemberDetailDialogListener kind 0, which sends BlockMember, and cancel goes
				// to DismissDialogListener 21.
				AppUtils.showTwoButtonDialog(alvinorSettingMemberDetailActivity, alvinorSettingMemberDetailActivity.getResources().getString(R.string.suspend_member_name, new Object[] { alvinorSettingMemberDetailActivity.getViewModel().getAlvinorMember().getName() }), alvinorSettingMemberDetailActivity.getContext().getString(R.string.suspend_description), alvinorSettingMemberDetailActivity.getString(R.string.yes), new MemberDetailDialogListener(alvinorSettingMemberDetailActivity, 0), alvinorSettingMemberDetailActivity.getString(R.string.cancel), new DismissDialogListener(21));
				return;
			}
			case 2: {
				final int defaultValue = AlvinorSettingMemberDetailActivity.defaultValue;
				final AlvinorSettingMemberDetailActivity alvinorSettingMemberDetailActivity = this.activity;
				final Resource resource = (Resource)alvinorSettingMemberDetailActivity.getViewModel().getOnMemberDetailLiveData().getValue();
				AlvinorMemberDetail data;
				String newRole;
				// The offered role is the opposite of the current one. Only a loaded detail marked
				// admin yields Anggota, while a null resource, null data or non-admin member
				// yields Admin, so while the detail is still loading the dialog offers Admin.
				if (resource != null && (data = (AlvinorMemberDetail) resource.getData()) != null && data.isAdmin()) {
					newRole = "Anggota";
				}
				else {
					newRole = "Admin";
				}
				// Yes maps to MemberDetailDialogListener kind 1, whose ChangeType event is a
				// singleton carrying no role, so the role named here appears only in the dialog
				// text.
				AppUtils.showTwoButtonDialog(alvinorSettingMemberDetailActivity, "Ganti", Utils2.concatThreeStrings("Ubah member jadi ", newRole, "?"), alvinorSettingMemberDetailActivity.getString(R.string.yes), new MemberDetailDialogListener(alvinorSettingMemberDetailActivity, 1), alvinorSettingMemberDetailActivity.getString(R.string.cancel), new DismissDialogListener(22));
				return;
			}
			default: {
				final int defaultValue = AlvinorSettingMemberDetailActivity.defaultValue;
				activity.getOnBackPressedDispatcher().onBackPressed();
				return;
			}
			case 1: {
				final int defaultValue = AlvinorSettingMemberDetailActivity.defaultValue;
				// The bottom sheet is shown through the activity's support fragment manager under
				// the tag "delete member".
				new AlvinorSettingDeleteMemberDetailBottomSheet().show(activity.getSupportFragmentManager(), "delete member");
			}
		}
	}
}
