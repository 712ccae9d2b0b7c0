// Placeholder until ACC brings com/bravemex/android/revamp/ui/account/FillDataRegisterActivity.kt
package com.bravemex.android.revamp.ui.account;

public class FillDataRegisterActivity extends android.app.Activity {
    public static void onGenderChecked(FillDataRegisterActivity activity, android.widget.RadioGroup group, int checkedId) {
    }
}
