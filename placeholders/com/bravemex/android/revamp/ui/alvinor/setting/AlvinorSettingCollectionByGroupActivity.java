// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingCollectionByGroupActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

import com.bravemex.android.revamp.viewmodel.AlvinorSettingCollectionByGroupViewModel;

public class AlvinorSettingCollectionByGroupActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;

    public AlvinorSettingCollectionByGroupViewModel getViewModel() {
        return null;
    }
}
