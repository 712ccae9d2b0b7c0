// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingTransactionDetailActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingTransactionDetailActivity extends app.ui.base.BaseActivity {
}
