/*
 * Handles the voucher check response for the cart, processing results only for the
 * sc_check_voucher request. On success the code typed in the promo input is saved, and a non-empty
 * data array replaces the cart items before the cart result size check. Otherwise a dialog shows
 * the server message or a fetch error.
 */
package app.payment;

import com.bravemex.android.R;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyPayment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.AppUtils;

public final class VoucherCheckCallback implements ApiTask.ApiTaskInterface {

	public final ShoppingCartActivity activity;

	public VoucherCheckCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMyApiError(String requestName, String error) {
		AppUtils.showToastMessage(activity.getString(R.string.payment_check_voucher_error));
	}

	@Override
	public final void onMyApiResult(String requestName, String result) {
		if ("sc_check_voucher".equals(requestName)) {
			JSONObject object = MyJson.getJSONObject(result);
			// A missing success key defaults to false, sending the response to the message dialog.
			boolean success = MyJson.getBoolean(object, "success", Boolean.FALSE);
			String msg = MyJson.getString(object, "message");
			ShoppingCartActivity context = activity;
			if (success) {
				// The saved code is the text the user typed in the input, not a value from the
				// response.
				ShoppingCartActivity.updatePromoCode(context, context.promoCodeInput.getText().toString());
				JSONArray data = MyJson.getJSONArray(object, "data");
				// An empty or missing data array is reported as a fetch error even though the
				// check succeeded.
				if (data != null && data.length() > 0) {
					MyPayment.setCartItems(data);
					context.checkCartResultSize();
				} else {
					AppUtils.showConfirmDialog(context, null, context.getString(R.string.error_fetch_data), context.getString(R.string.okay), null);
				}
			} else {
				AppUtils.showConfirmDialog(context, null, msg, context.getString(R.string.okay), null);
			}
		}
	}
}
