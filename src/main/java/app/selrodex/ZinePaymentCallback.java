/*
 * Receives the outcome of the zine payment request started from ZineArticleActivity: a failure
 * shows its message in a long toast, and a success passes the operation mode, cart item, amounts
 * and purchased SKUs unchanged to MyPayment.productOffersDialog.
 */
package app.selrodex;

import android.widget.Toast;

import com.bravemex.android.zine.ZineArticleActivity;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;

import com.bravemex.util.MyPayment;

import org.json.JSONArray;

public final class ZinePaymentCallback implements ApiConsumer.Callback {
	
	public final ZineArticleActivity activity;
	
	public ZinePaymentCallback(ZineArticleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFailed(String err) {
		Toast.makeText(activity.getContext(), err, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public final void onSucess(
			int opMode,
			CartItem cartItem,
			String amountStr,
			String payAmountStr,
			JSONArray purchasedSkus
	) {
		MyPayment.productOffersDialog(
				opMode,
				activity,
				cartItem,
				amountStr,
				payAmountStr,
				purchasedSkus
		);
	}
}
