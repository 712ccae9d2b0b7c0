// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/pustaka/zine/LibraryZineFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine;

public class LibraryZineFragment extends androidx.fragment.app.Fragment {
    public app.library2.NewspaperLibraryAdapter adapter;
}
