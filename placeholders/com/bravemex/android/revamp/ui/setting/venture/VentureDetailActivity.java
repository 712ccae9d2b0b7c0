// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/venture/VentureDetailActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.venture;

public class VentureDetailActivity extends app.ui.base.BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}
