// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingQueueAndLendActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingQueueAndLendActivity extends app.ui.base.BaseActivity {
}
