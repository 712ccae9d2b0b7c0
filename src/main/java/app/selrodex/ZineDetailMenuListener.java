/*
 * Forwards toolbar menu clicks and swipe-to-refresh events from ZineDetailActivity back to that
 * activity.
 */
package app.selrodex;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.zine.ZineDetailActivity;

import app.swiperefresh.SwipeRefreshCallback;

public final class ZineDetailMenuListener implements Toolbar.OnMenuItemClickListener,
		SwipeRefreshCallback {
	
	public final ZineDetailActivity activity;
	
	public ZineDetailMenuListener(ZineDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.handleMenuItem(item);
		// Returning false tells the Toolbar the click was not consumed.
		return false;
	}
	
	@Override
	public void onRefresh() {
		activity.refreshViews();
	}
}
