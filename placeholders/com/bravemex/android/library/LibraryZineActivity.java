// Placeholder until LIB brings com/bravemex/android/library/LibraryZineActivity.kt
package com.bravemex.android.library;

public class LibraryZineActivity extends android.app.Activity {
    public final void loadZines() {
    }
}
