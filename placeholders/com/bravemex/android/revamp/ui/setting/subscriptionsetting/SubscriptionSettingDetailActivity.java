// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/subscriptionsetting/SubscriptionSettingDetailActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.subscriptionsetting;

public class SubscriptionSettingDetailActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
