// Placeholder until ALV2 brings com/bravemex/android/revamp/ui/alvinor/setting/AlvinorSettingMemberUpdateProfileActivity.kt
package com.bravemex.android.revamp.ui.alvinor.setting;

public class AlvinorSettingMemberUpdateProfileActivity extends app.ui.base.BaseActivity {
    public Binding binding;

    public static class Binding {
        public com.google.android.material.textfield.TextInputLayout inputFullName, inputIdentityNo, inputDepartment;
    }
}
