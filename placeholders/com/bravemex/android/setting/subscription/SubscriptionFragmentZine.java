// Placeholder until PAY brings com/bravemex/android/setting/subscription/SubscriptionFragmentZine.java
package com.bravemex.android.setting.subscription;

public class SubscriptionFragmentZine extends androidx.fragment.app.Fragment {
    public final void reload() {
    }
}
