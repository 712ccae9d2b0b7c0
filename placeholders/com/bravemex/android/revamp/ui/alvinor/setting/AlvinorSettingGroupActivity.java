// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingGroupActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel;

public class AlvinorSettingGroupActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.snackbar.Snackbar snackBar;

    public AlvinorSettingGroupViewModel getViewModel() {
        return null;
    }
    public static final int defaultValue = 0;
}
