// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/LibraryActivity.kt
package com.bravemex.android.revamp.ui.library;

public class LibraryActivity extends android.app.Activity {
}
