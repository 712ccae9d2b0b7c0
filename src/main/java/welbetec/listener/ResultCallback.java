/*
 * Single-method callback that hands back one result as an untyped Object.
 */
package welbetec.listener;

public interface ResultCallback {
    void onResult(Object obj);
}
