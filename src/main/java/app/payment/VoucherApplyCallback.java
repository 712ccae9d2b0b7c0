/*
 * Handles a voucher response: when the body parses to a JSON object containing a success key, its
 * voucher_code becomes the activity's promo code.
 */
package app.payment;

import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

public final class VoucherApplyCallback implements ApiTask.ApiTaskInterface {

	public final ShoppingCartActivity activity;

	public VoucherApplyCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMyApiError(String requestName, String errorMessage) {
		// no-op
	}

	@Override
	public final void onMyApiResult(String requestName, String result) {
		JSONObject json = MyJson.getJSONObject(result);
		// Only the presence of success is checked, not its value, so a body with success false
		// still applies the code.
		if (json != null && json.has("success")) {
			String voucherCode = MyJson.getString(json, "voucher_code");
			ShoppingCartActivity context = activity;
			ShoppingCartActivity.updatePromoCode(context, voucherCode);
		}
	}
}
