// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingBorrowingTimeActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingBorrowingTimeActivity extends app.ui.base.BaseActivity {
}
