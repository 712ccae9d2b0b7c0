// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingMemberListActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingMemberListActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;
}
