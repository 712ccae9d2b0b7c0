// Placeholder until ACC brings com/bravemex/android/setting/SettingActivity.java
package com.bravemex.android.setting;

public class SettingActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_INT = 0;
}
