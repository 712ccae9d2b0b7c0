/*
 * Extends SwipeRefreshLayout's refresh listener and redeclares its single onRefresh method.
 */
package app.swiperefresh;

public interface SwipeRefreshCallback extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
	public void onRefresh();
}
