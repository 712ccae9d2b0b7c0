// Placeholder until LIB brings com/bravemex/android/library/LibraryZineFragment.java
package com.bravemex.android.library;

public class LibraryZineFragment extends androidx.fragment.app.Fragment {
    public final void reloadZines() {
    }
}
