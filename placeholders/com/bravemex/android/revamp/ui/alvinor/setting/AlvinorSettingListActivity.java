// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingListActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingListActivity extends app.ui.base.BaseActivity {
    public app.binding.SettingListBinding binding;
    public app.adapter2.LibraryMembershipAdapter membershipAdapter;
    public app.adapter2.AlvinorSubmissionAdapter submissionAdapter;
}
