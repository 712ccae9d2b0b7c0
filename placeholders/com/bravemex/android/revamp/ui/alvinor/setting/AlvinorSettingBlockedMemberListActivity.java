// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingBlockedMemberListActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingBlockedMemberListActivity extends app.ui.base2.BaseActivity {
    public static final int defaultValue = 0;

    public com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel getViewModel() {
        return null;
    }
}
