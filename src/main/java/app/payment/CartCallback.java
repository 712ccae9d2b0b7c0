/*
 * Routes cart sync results, toolbar menu clicks and pull-to-refresh gestures back into the
 * shopping cart activity. The kind field, fixed at construction, picks what handleResult does.
 * Kind 0 follows an item delete, kind 3 resyncs regardless of outcome, and any other value follows
 * a cart fetch and ends the refresh spinner. A refresh gesture calls syncCart, and the wishlist
 * menu item opens the wishlist screen.
 */
package app.payment;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.android.wishlist.WishlistActivity;
import com.bravemex.util.MyPayment;

import app.core3.AppUtils;
import app.core3.CartSyncCallback;

public final class CartCallback implements CartSyncCallback, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

	// Selects which of the cart result actions this instance performs.
	public final int kind;
	public final ShoppingCartActivity activity;

	public CartCallback(ShoppingCartActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void handleResult(String msg, boolean result) {
		ShoppingCartActivity shoppingCartActivity = activity;
		switch (kind) {
			case 0:
				if (result) {
					shoppingCartActivity.syncCart();
				} else {
					// On failure the sync's message is shown in an error dialog; the loader is
					// hidden on both outcomes.
					AppUtils.showConfirmDialogCancelable(shoppingCartActivity, "Error", msg, "OK", null, false);
				}
				shoppingCartActivity.loaderView.setVisibility(View.GONE);
				return;
			case 3:
				shoppingCartActivity.syncCart();
				return;
			// Any kind other than 0 and 3 lands here, e.g. kind 1 or 2, and always stops the swipe
			// refresh indicator, even when the result is false.
			default:
				if (result) {
					shoppingCartActivity.checkCartResultSize();
				}
				shoppingCartActivity.swipeRefresh.setRefreshing(false);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		ShoppingCartActivity context = activity;
		if (item.getItemId() == R.id.menu_wishlist) {
			Intent intent = new Intent(context, WishlistActivity.class);
			context.startActivity(intent);
		}

		// Returning false reports the click as unhandled, including for the wishlist item.
		return false;
	}

	@Override
	public void onRefresh() {
		activity.syncCart();
	}
}
