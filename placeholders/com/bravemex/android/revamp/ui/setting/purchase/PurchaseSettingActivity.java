// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/purchase/PurchaseSettingActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.purchase;

public class PurchaseSettingActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
