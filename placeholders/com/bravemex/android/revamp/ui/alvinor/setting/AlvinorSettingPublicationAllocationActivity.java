// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingPublicationAllocationActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingPublicationAllocationActivity extends app.ui.base2.BaseActivity {
    public void onClick(com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation item) {
    }

    public com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel getViewModel() {
        return null;
    }
}
