// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/VerifyEmailActivity.kt
package com.bravemex.android.revamp.ui.account;

import com.bravemex.android.revamp.viewmodel.VerifyEmailViewModel;

public class VerifyEmailActivity extends app.ui.base.BaseActivity {
    public static final int defaultValue = 0;
    public static final int STABLE_FLAG = 0;
    public VerifyEmailViewModel viewModel;
}
