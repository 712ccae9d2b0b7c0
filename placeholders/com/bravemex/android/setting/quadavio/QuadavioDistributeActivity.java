// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioDistributeActivity.java
package com.bravemex.android.setting.quadavio;

public class QuadavioDistributeActivity extends app.ui.base.BaseActivity {
    public static final int NO_VALUE = 0;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final void reloadData() {
    }
}
