// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingConfirmationApprovalMemberActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

import com.bravemex.android.revamp.viewmodel.AlvinorSettingConfirmationApprovalMemberViewModel;

public class AlvinorSettingConfirmationApprovalMemberActivity extends app.ui.base.BaseActivity {
    public AlvinorSettingConfirmationApprovalMemberViewModel viewModel;
    public Binding binding;

    public static class Binding {
        public android.widget.CompoundButton j, k;
    }
    public static final int defaultValue = 0;
}
