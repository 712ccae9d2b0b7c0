// Placeholder until LIB brings com/bravemex/android/library/LibraryZineFragment.java
package com.bravemex.android.library;

public class LibraryZineFragment extends androidx.fragment.app.Fragment {
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    public static boolean isGroupByPublisher() {
        return false;
    }

    public static void setGroupByPublisher(boolean groupByPublisher) {
    }

    public final void reloadZines() {
    }
}
