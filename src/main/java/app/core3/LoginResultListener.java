package app.core3;

/**
 * Told whether a sign-in or sign-out call went through.
 */
public interface LoginResultListener {
    void onResult(boolean success);
}
