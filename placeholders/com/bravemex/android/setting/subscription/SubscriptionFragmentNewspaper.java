// Placeholder until PAY brings com/bravemex/android/setting/subscription/SubscriptionFragmentNewspaper.java
package com.bravemex.android.setting.subscription;

public class SubscriptionFragmentNewspaper extends androidx.fragment.app.Fragment {
    public final void reload() {
    }
}
