// Placeholder until LIB brings com/bravemex/android/library/LibraryNewspaperFragment.java
package com.bravemex.android.library;

public class LibraryNewspaperFragment extends androidx.fragment.app.Fragment {
    public final void reloadNewspapers() {
    }
}
