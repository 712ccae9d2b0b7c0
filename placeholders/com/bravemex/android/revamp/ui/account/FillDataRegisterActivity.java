// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/FillDataRegisterActivity.kt
package com.bravemex.android.revamp.ui.account;

public class FillDataRegisterActivity extends app.ui.base.BaseOfflineActivity {
    public static void onGenderChecked(FillDataRegisterActivity activity, android.widget.RadioGroup group, int checkedId) {
    }
    public static void handleBackClick(FillDataRegisterActivity activity) {
    }
}
