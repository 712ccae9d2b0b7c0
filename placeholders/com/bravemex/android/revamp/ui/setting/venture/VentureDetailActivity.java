// Placeholder until ACC brings com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity
package com.bravemex.android.revamp.ui.setting.venture;

import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel;

public class VentureDetailActivity extends android.app.Activity {
    public static final int defaultValue = 0;

    public VentureSettingViewModel getViewModel() {
        return null;
    }
}
