// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/subscriptionsetting/SubscriptionSettingActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.subscriptionsetting;

public class SubscriptionSettingActivity extends app.ui.base.BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}
