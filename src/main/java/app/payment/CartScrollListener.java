/*
 * Shows the activity's scroll-to-top button while the view is scrolled more than 84 pixels down
 * and hides it 3 seconds after the last such scroll event.
 */
package app.payment;

import android.view.View;

import com.bravemex.android.payment.ShoppingCartActivity;

public final class CartScrollListener implements View.OnScrollChangeListener {

	public final ShoppingCartActivity activity;

	public CartScrollListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScrollChange(View v, int sx, int sy, int oldsx, int oldsy) {
		ShoppingCartActivity context = activity;
		if (sy > 84) {
			context.toTopButton.show();
			// Removing the pending hide before reposting restarts the 3000 ms timer on every
			// scroll event, so the button stays while scrolling continues.
			context.toTopButton.removeCallbacks(context.hideButtonTask);
			context.toTopButton.postDelayed(context.hideButtonTask, 3000L);
		} else {
			// Cancels any pending hide task before hiding the button at once near the top.
			context.toTopButton.removeCallbacks(context.hideButtonTask);
			context.toTopButton.hide();
		}
	}
}
