// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingPublicationAllocationEditActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingPublicationAllocationEditActivity extends app.ui.base.BaseActivity {
    public com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel viewModel;
}
