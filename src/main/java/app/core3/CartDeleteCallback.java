/*
 * Handles the reply to deleting one cart item. productType and productId are fixed at construction
 * and pick the entry that MyPayment drops from the local cart, but only after the server reports
 * success.
 */
package app.core3;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyPayment;

import org.json.JSONObject;

/**
 * Reply of POST /delete-cart: on success the item leaves the local cart too.
 */
public final class CartDeleteCallback implements ApiTask.ApiTaskInterface {
    public final long productType;
    public final String productId;
    public final CartSyncCallback callback;

    /**
     * The reply is read only for success and message, so this pair must match the item that was
     * sent.
     */
    public CartDeleteCallback(long productType, String productId, CartSyncCallback callback) {
        this.productType = productType;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public void onMyApiResult(String tag, String inMsg) {
        JSONObject json = MyJson.getJSONObject(inMsg);
        boolean success = MyJson.getBoolean(json, MyJson.SUCCESS, Boolean.FALSE);
        if (success) {
            // Removal comes before the callback, so a listener that redraws the cart already sees
            // it without the item.
            MyPayment.remove(productType, productId);
        }
        if (callback != null) {
            callback.handleResult(MyJson.getString(json, MyJson.MESSAGE), success);
        }
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
        // On error the local cart keeps the item, and only the error text reaches the listener.
        if (callback != null) {
            callback.handleResult(inMsg, false);
        }
    }
}
