// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/ConfigurationDeviceActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting;

public class ConfigurationDeviceActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;
}
