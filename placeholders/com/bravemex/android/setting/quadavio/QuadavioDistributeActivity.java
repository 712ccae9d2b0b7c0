// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioDistributeActivity.java
package com.bravemex.android.setting.quadavio;

public class QuadavioDistributeActivity extends android.app.Activity {
    public static final int NO_VALUE = 0;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
}
