// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorAddMemberActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorAddMemberActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_TAB = 0;
}
