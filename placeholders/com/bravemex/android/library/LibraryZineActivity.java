// Placeholder until LIB brings com/bravemex/android/library/LibraryZineActivity.java
package com.bravemex.android.library;

public class LibraryZineActivity extends android.app.Activity {
    public static final int FLAG_NONE = 0;
    public final void loadZines() {
    }
}
