/*
 * Click handler for the member list screen. It either goes back, or syncs the adapter's selection
 * with the check-all box and tells the view model to select or unselect all members.
 */
package app.alvinor.member;

import android.view.View;

import app.adapter2.MemberAdapter;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent;

// kind 0 goes back, any other kind toggles selection of all members.
public final class MemberListClickListener implements View.OnClickListener {
	public final int kind;
	public final AlvinorSettingMemberListActivity activity;

	public MemberListClickListener(final AlvinorSettingMemberListActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.kind) {
			case 0: {
				final int defaultValue = AlvinorSettingMemberListActivity.defaultValue;
				this.activity.getOnBackPressedDispatcher().onBackPressed();
				return;
			}
			default: {
				final AlvinorSettingMemberListActivity alvinorSettingMemberListActivity = this.activity;
				final MemberAdapter adapter = alvinorSettingMemberListActivity.getAdapter();
				// The adapter mirrors the check-all state and redraws every row before the view
				// model hears of it. A checked box sends SelectAllMember, and an unchecked one
				// sends UnSelectAllMember.
				adapter.setSelected(alvinorSettingMemberListActivity.getBinding().checkAll.isChecked());
				adapter.notifyDataSetChanged();
				if (this.activity.getBinding().checkAll.isChecked()) {
					this.activity.getViewModel().onEvent(AlvinorSettingMemberListEvent.SelectAllMember.INSTANCE);
					return;
				}
				this.activity.getViewModel().onEvent(AlvinorSettingMemberListEvent.UnSelectAllMember.INSTANCE);
			}
		}
	}
}
