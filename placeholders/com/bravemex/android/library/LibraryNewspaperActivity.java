// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperActivity.java
package com.bravemex.android.library;

public class LibraryNewspaperActivity extends android.app.Activity {
    public static final int FLAG_NONE = 0;
    public final void loadNewspapers() {
    }
}
