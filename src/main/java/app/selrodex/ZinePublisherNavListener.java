/*
 * Dispatches navigation clicks on ZinePublisherActivity by type: 0 goes back, 1 returns the zine
 * list to its top, and any other value opens the cart.
 */
package app.selrodex;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.bravemex.android.R;
import com.bravemex.android.zine.ZinePublisherActivity;

public final class ZinePublisherNavListener implements View.OnClickListener {
	
	public final ZinePublisherActivity activity;
	public final int type;
	
	/**
	 * @param activity current activity
	 * @param type     0: back, 1: backToTop, others: openCartDirect
	 */
	public ZinePublisherNavListener(ZinePublisherActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				activity.onBackPressed();
				break;
			case 1:
				activity.zineRecycler.scrollToPosition(0);
				// Pending menuRunnable posts are cancelled on uiHandler, so none runs after the
				// jump to the top.
				activity.uiHandler.removeCallbacks(activity.menuRunnable);
				activity.toTopButton.startAnimation(
						AnimationUtils.loadAnimation(activity.getContext(), R.anim.fade_out)
				);
				activity.toTopButton.hide();
				break;
			default:
				activity.openCartDirect();
				break;
		}
	}
}
