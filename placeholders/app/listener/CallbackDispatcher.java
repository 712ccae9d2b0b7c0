// Placeholder until HUB brings app/listener/CallbackDispatcher.kt
package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public CallbackDispatcher(Object target, int kind) {
    }

    @Override
    public void onRefresh() {
    }
}
