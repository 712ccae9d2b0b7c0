// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperActivity.kt
package com.bravemex.android.library;

public class LibraryNewspaperActivity extends android.app.Activity {
    public static final int FLAG_NONE = 0;
    public final void loadNewspapers() {
    }
    public final void loadData() {
    }
}
