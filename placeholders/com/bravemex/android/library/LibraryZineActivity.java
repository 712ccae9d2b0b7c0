// Placeholder until LIB brings com/bravemex/android/library/LibraryZineActivity.kt
package com.bravemex.android.library;

public class LibraryZineActivity extends android.app.Activity {
    public static final int FLAG_NONE = 0;
    public final void loadZines() {
    }
    public final void loadData() {
    }
}
