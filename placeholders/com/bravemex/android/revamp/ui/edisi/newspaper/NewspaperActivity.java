// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/NewspaperActivity.kt
package com.bravemex.android.revamp.ui.edisi.newspaper;

public class NewspaperActivity extends app.ui.base2.BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public static void toggleDrawer(NewspaperActivity activity) {
    }
    public static void runPosted(NewspaperActivity activity) {
    }
    public androidx.appcompat.app.AlertDialog dateDialog;
    public NewspaperViewModel getViewModel() {
        return null;
    }
}
