/*
 * Drives paging and the back-to-top button for the approval member list, answering the base scroll
 * listener's queries from the activity's state and asking its view model to load more.
 */
package app.alvinor.member;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity;

import app.util2.EndlessScrollListener;

public final class ApprovalMemberPaginationCallback extends EndlessScrollListener {
    public final AlvinorSettingApprovalMemberActivity activity;

    public ApprovalMemberPaginationCallback(AlvinorSettingApprovalMemberActivity alvinorSettingApprovalMemberActivity, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.activity = alvinorSettingApprovalMemberActivity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.isDataLoaded();
    }

    @Override
    public final boolean isLoading2() {
        return this.activity.isSettingLoaded();
    }

    @Override
    public final void loadNextPage() {
        this.activity.getViewModel().load();
    }

    @Override
    public int getTotalPageCount() {
        // Returns the count of items currently held in the adapter's data list.
        return this.activity.getAdapter().getData().size();
    }

    @Override
    public final void onToolbarVisibilityChanged(boolean hide) {
        // Hiding also cancels the pending button runnable, so one posted earlier cannot run after
        // the button is gone; showing schedules it again 2000 ms later.
        if (hide) {
            this.activity.getBinding().btnToTop.hide();
            this.activity.getHandler().removeCallbacks(this.activity.getRunnableButton());
        } else {
            this.activity.getBinding().btnToTop.show();
            this.activity.getHandler().postDelayed(this.activity.getRunnableButton(), 2000L);
        }
    }
}
