// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingHistoryActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingHistoryActivity extends app.ui.base.BaseActivity {
}
