/*
 * Receives the result of the newspaper payment request that NewspaperClickListener starts through
 * ApiConsumer.paymentNewspaper. A failure shows the returned message in a long toast. A success
 * opens the product offers dialog with the ownership status, cart item, publisher logo, publisher
 * name and links.
 */
package app.newspaper;

import android.widget.Toast;

import com.bravemex.util.MyPayment;

import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;

import org.json.JSONArray;

public final class PaymentCallback implements ApiConsumer.Callback {
    public final NewspaperIndexAdapter presenter;

    public PaymentCallback(NewspaperIndexAdapter newspaperIndexAdapter) {
        this.presenter = newspaperIndexAdapter;
    }

    @Override
    public final void onFailed(String errorMessage) {
        Toast.makeText(this.presenter.context, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSucess(int ownershipStatus, CartItem cartItem, String logoUrl, String publisherName, JSONArray linksArray) {
        NewspaperIndexAdapter newspaperIndexAdapter = this.presenter;
        // The dialog is skipped when the activity is already destroyed, because a dialog cannot be
        // shown on a destroyed activity.
        if (!(newspaperIndexAdapter.activity.isDestroyed())) {
            MyPayment.productOffersDialog(ownershipStatus, newspaperIndexAdapter.activity, cartItem, logoUrl, publisherName, linksArray);
        }
    }
}
