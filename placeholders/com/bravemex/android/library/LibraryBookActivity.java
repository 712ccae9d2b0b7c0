// Placeholder until LIB brings com/bravemex/android/library/LibraryBookActivity.java
package com.bravemex.android.library;

public class LibraryBookActivity extends android.app.Activity {
    public final void loadBooks() {
    }
}
