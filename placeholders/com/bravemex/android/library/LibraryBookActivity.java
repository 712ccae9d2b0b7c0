// Placeholder until LIB brings com/bravemex/android/library/LibraryBookActivity.java
package com.bravemex.android.library;

public class LibraryBookActivity extends android.app.Activity {
    public static final int DEFAULT_VALUE = 0;
    public final void loadBooks() {
    }
}
