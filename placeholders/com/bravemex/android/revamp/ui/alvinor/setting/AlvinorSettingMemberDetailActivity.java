// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingMemberDetailActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingMemberDetailActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;
}
