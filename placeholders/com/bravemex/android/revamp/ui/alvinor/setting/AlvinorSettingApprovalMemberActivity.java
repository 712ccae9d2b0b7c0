// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingApprovalMemberActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingApprovalMemberActivity extends app.ui.base.BaseActivity {
    public app.binding.SettingApprovalMemberBinding binding;
}
