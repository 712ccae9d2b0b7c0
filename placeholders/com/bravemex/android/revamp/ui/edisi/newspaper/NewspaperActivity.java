// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/NewspaperActivity.kt
package com.bravemex.android.revamp.ui.edisi.newspaper;

public class NewspaperActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public static void toggleDrawer(NewspaperActivity activity) {
    }
    public static void runPosted(NewspaperActivity activity) {
    }
}
