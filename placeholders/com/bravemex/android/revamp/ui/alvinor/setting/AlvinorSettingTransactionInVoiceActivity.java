// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingTransactionInVoiceActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingTransactionInVoiceActivity extends app.ui.base.BaseActivity {
}
