package app.core3;

import com.bravemex.net.ApiTask;

/**
 * Reply of POST /cart (add an item): read like the cart itself (CartDataCallback), since the
 * server answers with the whole cart.
 */
public final class CartAddCallback implements ApiTask.ApiTaskInterface {
    private final CartDataCallback reply;

    public CartAddCallback(CartSyncCallback callback) {
        this.reply = new CartDataCallback(callback);
    }

    @Override
    public void onMyApiResult(String tag, String inMsg) {
        reply.onMyApiResult(tag, inMsg);
    }

    @Override
    public void onMyApiError(String tag, String inMsg) {
        reply.onMyApiError(tag, inMsg);
    }
}
