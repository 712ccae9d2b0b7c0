// Placeholder until PAY brings com/bravemex/android/setting/subscription/SubscriptionZineActivity.java
package com.bravemex.android.setting.subscription;

public class SubscriptionZineActivity extends app.ui.base.BaseActivity {
    public final void reload() {
    }
}
