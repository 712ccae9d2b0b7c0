// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/VerifyEmailActivity.kt
package com.bravemex.android.revamp.ui.account;

public class VerifyEmailActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;
}
