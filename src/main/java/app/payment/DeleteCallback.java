/*
 * Handles an API response by clearing the activity's promo code to an empty string and resyncing
 * the cart; on error it only shows a delete-failed toast.
 */
package app.payment;

import com.bravemex.android.R;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.net.ApiTask;

import app.core3.AppUtils;

public final class DeleteCallback implements ApiTask.ApiTaskInterface {

	public final ShoppingCartActivity activity;

	public DeleteCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMyApiError(String requestName, String error) {
		AppUtils.showToast(R.string.error_delete_data);
	}

	@Override
	public final void onMyApiResult(String requestName, String result) {
		ShoppingCartActivity context = activity;
		// The response body is ignored, so any result that reaches here counts as success.
		ShoppingCartActivity.updatePromoCode(context, "");
		context.syncCart();
	}
}
