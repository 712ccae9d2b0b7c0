/*
 * Receives user-facing login and password-reset messages; isSuccess separates success messages
 * from errors.
 */
package app.core3;

public interface LoginCallback {

    void showError(String message, boolean isSuccess);

    void showForgetResult(String message, boolean isSuccess);
}
