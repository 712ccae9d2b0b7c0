/*
 * Callback pair that asks an implementer to hide or to show.
 */
package welbetec.listener;

public interface VisibilityCallback {
    void hide();

    void show();
}
