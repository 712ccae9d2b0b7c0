// Placeholder until PAY brings com/bravemex/android/setting/subscription/SubscriptionNewspaperActivity.java
package com.bravemex.android.setting.subscription;

public class SubscriptionNewspaperActivity extends app.ui.base.BaseActivity {
    public final void reload() {
    }
}
