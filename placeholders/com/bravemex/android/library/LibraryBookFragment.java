// Placeholder until LIB brings com/bravemex/android/library/LibraryBookFragment.java
package com.bravemex.android.library;

public class LibraryBookFragment extends androidx.fragment.app.Fragment {
    public final void reloadBooks() {
    }
}
