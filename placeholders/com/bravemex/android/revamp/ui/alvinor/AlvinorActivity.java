// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorActivity.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public app.binding.AlvinorBinding binding;
    public androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;

    public static void renderLibraryTabs(AlvinorActivity activity, app.util2.Resource<?> resource) {
    }
}
