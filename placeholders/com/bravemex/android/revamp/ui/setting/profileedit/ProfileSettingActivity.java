// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/profileedit/ProfileSettingActivity.kt
package com.bravemex.android.revamp.ui.setting.profileedit;

public class ProfileSettingActivity extends app.ui.base.BaseActivity {
    public Binding binding;
    public ViewModel viewModel;

    public static class Binding {
        public android.view.View j;
    }

    public static class ViewModel {
        public void setGender(String gender) {
        }
    }
    public static final int defaultCode = 0;
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;
    public app.binding.ProfileEditBinding getBinding() {
        return null;
    }
    public com.bravemex.android.revamp.viewmodel.ProfileViewModel getViewModel() {
        return null;
    }
}
