// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
