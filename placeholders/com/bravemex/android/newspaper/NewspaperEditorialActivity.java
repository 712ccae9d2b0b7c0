// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperEditorialActivity.java
package com.bravemex.android.newspaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bravemex.net.ApiTask;

public class NewspaperEditorialActivity extends android.app.Activity {
    public int newspaperId = 0;
    public ApiTask apiTask;
    public ApiTask getApiTaskHotspot() {
        return null;
    }
    public SwipeRefreshLayout refreshLayout;
}
