// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/venture/VentureSettingActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.venture;

public class VentureSettingActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
