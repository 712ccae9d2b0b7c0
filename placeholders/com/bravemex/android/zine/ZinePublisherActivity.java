// Placeholder until ZINE brings com/bravemex/android/zine/ZinePublisherActivity.kt
package com.bravemex.android.zine;

public class ZinePublisherActivity extends app.ui.base.BaseActivity {
    public app.catalog.ui.ZineGridAdapter getZineAdapter() {
        return null;
    }
}
