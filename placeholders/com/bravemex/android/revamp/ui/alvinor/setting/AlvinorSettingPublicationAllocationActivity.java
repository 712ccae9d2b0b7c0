// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingPublicationAllocationActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingPublicationAllocationActivity extends app.ui.base.BaseActivity {
    public void onClick(com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation item) {
    }
}
