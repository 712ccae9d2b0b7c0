// Placeholder until P0 brings com/bravemex/android/revamp/ui/welcome/WelcomeWhiteLabelActivity.kt
package com.bravemex.android.revamp.ui.welcome;

public class WelcomeWhiteLabelActivity extends app.ui.base.BaseActivity {
    public static final int STABLE_FLAG = 0;
}
