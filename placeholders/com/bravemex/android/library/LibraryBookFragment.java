// Placeholder until LIB brings com/bravemex/android/library/LibraryBookFragment.java
package com.bravemex.android.library;

public class LibraryBookFragment extends androidx.fragment.app.Fragment {
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public static boolean isGroupByPublisher() {
        return false;
    }

    public static void setGroupByPublisher(boolean groupByPublisher) {
    }

    public final void reloadBooks() {
    }
}
