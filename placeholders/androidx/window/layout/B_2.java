// Placeholder until HUB brings androidx/window/layout/B_2.kt
package androidx.window.layout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class B_2 implements SwipeRefreshLayout.OnRefreshListener {
    public B_2(Object target, int kind) {
    }

    @Override
    public void onRefresh() {
    }
}
