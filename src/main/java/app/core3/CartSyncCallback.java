package app.core3;

/**
 * Told how a cart call to the server ended: its message and whether it succeeded.
 */
public interface CartSyncCallback {
    void handleResult(String msg, boolean result);
}
