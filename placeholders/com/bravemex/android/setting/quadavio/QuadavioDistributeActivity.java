// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioDistributeActivity.java
package com.bravemex.android.setting.quadavio;

public class QuadavioDistributeActivity extends app.ui.base.BaseActivity {
    public final void reloadData() {
    }
}
