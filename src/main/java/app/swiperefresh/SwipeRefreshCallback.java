package app.swiperefresh;

/**
 * Single-method callback for being told that a refresh was requested.
 */
public interface SwipeRefreshCallback {
	public void onRefresh();
}
