// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorLoanActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorLoanActivity extends app.ui.base.BaseActivity {
}
