/*
 * Parses the cart reply and stores its data array as the local cart only when success is true. It
 * then reports the server's message and that flag to the CartSyncCallback.
 */
package app.core3;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyPayment;

import org.json.JSONObject;

/**
 * Reply of GET /cart: the server's cart ({success, message, data: [items]}) replaces the local one.
 */
public final class CartDataCallback implements ApiTask.ApiTaskInterface {
    public final CartSyncCallback callback;

    public CartDataCallback(CartSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMyApiResult(String tag, String inMsg) {
        JSONObject json = MyJson.getJSONObject(inMsg);
        // FALSE is passed as the fallback, so a reply lacking success counts as failure and leaves
        // the local cart as it was.
        boolean success = MyJson.getBoolean(json, MyJson.SUCCESS, Boolean.FALSE);
        if (success) {
            MyPayment.setCartItems(MyJson.getJSONArray(json, "data"));
        }
        // The callback may be null; the local cart is still updated then.
        if (callback != null) {
            callback.handleResult(MyJson.getString(json, MyJson.MESSAGE), success);
        }
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
        if (callback != null) {
            // A transport error passes its own text as the message and never touches the local
            // cart.
            callback.handleResult(inMsg, false);
        }
    }
}
