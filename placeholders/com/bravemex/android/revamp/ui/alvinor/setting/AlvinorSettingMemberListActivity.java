// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingMemberListActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingMemberListActivity extends app.ui.base2.BaseActivity {
    public static final int defaultValue = 0;

    public com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListViewModel getViewModel() {
        return null;
    }
}
