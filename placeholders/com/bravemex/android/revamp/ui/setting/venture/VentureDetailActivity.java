// Placeholder until ACC brings com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity
package com.bravemex.android.revamp.ui.setting.venture;

import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel;

public class VentureDetailActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;

    public VentureSettingViewModel getViewModel() {
        return null;
    }
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}
