/*
 * Receives the result of an API request made from the newspaper detail screen. A failure message
 * is shown as a long toast. On success every returned value is passed to
 * MyPayment.productOffersDialog, with the activity as its context.
 */
package app.newspaper.listener;

import android.widget.Toast;

import com.bravemex.util.MyPayment;

import com.bravemex.android.newspaper.NewspaperDetailActivity;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;

import org.json.JSONArray;

public final class DetailApiCallback implements ApiConsumer.Callback {

    public final NewspaperDetailActivity activity;

    public DetailApiCallback(NewspaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSucess(
            int base, CartItem cart,
            String msg, String token,
            JSONArray data
    ) {
        MyPayment.productOffersDialog(
                base, activity, cart, msg, token, data
        );
    }
}
