/*
 * Handles clicks on the blocked member list screen, with kind choosing the behaviour: 0 performs a
 * back press through the activity's dispatcher, and any other value syncs the select all checkbox
 * state.
 */
package app.alvinor.member;

import android.view.View;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent;

import app.adapter2.MemberAdapter;

public final class AlvinorSettingClickListener implements View.OnClickListener {
    public final AlvinorSettingBlockedMemberListActivity activity;
    public final int kind;

    public AlvinorSettingClickListener(AlvinorSettingBlockedMemberListActivity alvinorSettingBlockedMemberListActivity, int kind2) {
        this.kind = kind2;
        this.activity = alvinorSettingBlockedMemberListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                // Mirrors the "select all" checkbox into the adapter and the view model
                MemberAdapter adapter = this.activity.getAdapter();
                // The checkbox is read here and again below within the same click, so the adapter
                // and the view model receive the same state.
                adapter.setSelected(this.activity.getBinding().checkAll.isChecked());
                // The selection flag is set on the adapter as a whole rather than per row, so no
                // single item position can be notified and every row is redrawn.
                adapter.notifyDataSetChanged();
                if (this.activity.getBinding().checkAll.isChecked()) {
                    this.activity.getViewModel().onEvent(AlvinorSettingMemberListEvent.SelectAllMember.INSTANCE);
                } else {
                    this.activity.getViewModel().onEvent(AlvinorSettingMemberListEvent.UnSelectAllMember.INSTANCE);
                }
                return;
            }
        }
    }
}
