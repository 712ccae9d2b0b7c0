// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingCollectionActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingCollectionActivity extends app.ui.base.BaseActivity {
}
