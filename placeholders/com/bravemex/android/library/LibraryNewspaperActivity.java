// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperActivity.java
package com.bravemex.android.library;

public class LibraryNewspaperActivity extends android.app.Activity {
}
