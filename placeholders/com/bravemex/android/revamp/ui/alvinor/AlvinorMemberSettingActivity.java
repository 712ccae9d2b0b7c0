// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/AlvinorMemberSettingActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorMemberSettingActivity extends app.ui.base.BaseActivity {
}
