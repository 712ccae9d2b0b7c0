/*
 * Connects an EndlessScrollListener to the borrowing-time settings screen. Every paging question
 * is answered from that activity, whose loading and last-page flags decide whether the view model
 * loads more. The toolbar visibility callback toggles the screen's to-top button the opposite way.
 */
package app.alvinor.member;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.EndlessScrollListener;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBorrowingTimeActivity;

public final class AlvinorBorrowingTimePagination extends EndlessScrollListener {
	public final AlvinorSettingBorrowingTimeActivity activity;

	public AlvinorBorrowingTimePagination(final AlvinorSettingBorrowingTimeActivity activity, final LinearLayoutManager linearLayoutManager) {
		super(linearLayoutManager);
		this.activity = activity;
	}

	@Override
	public final boolean isLastPage() {
		return this.activity.getLastPage();
	}

	@Override
	public final boolean isLoading2() {
		return this.activity.getLoading();
	}

	@Override
	public final void loadNextPage() {
		final AlvinorSettingBorrowingTimeActivity activity = this.activity;
		// The view model's load runs only when neither activity flag is true.
		if (!activity.getLoading() && !activity.getLastPage()) {
			activity.getViewModel().load();
		}
	}

	@Override
	public final void onToolbarVisibilityChanged(final boolean b) {
		if (b) {
			// A visible toolbar hides the to-top button, and a hidden toolbar shows it.
			this.activity.getBinding().btnToTop.hide();
		}
		else {
			this.activity.getBinding().btnToTop.show();
		}
	}

	@Override
	public int getTotalPageCount() {
		// The total is the adapter's current item count, not a number of pages.
		return this.activity.getAdapter().getItemCount();
	}
}
