// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperEditorialActivity.java
package com.bravemex.android.newspaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bravemex.net.ApiTask;

public class NewspaperEditorialActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_ID = 0;
    public int newspaperId = 0;
    public ApiTask apiTask;
    public ApiTask getApiTaskHotspot() {
        return null;
    }
    public SwipeRefreshLayout refreshLayout;
}
