// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/pustaka/newspaper/LibraryNewspaperFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper;

public class LibraryNewspaperFragment extends androidx.fragment.app.Fragment {
    public app.library2.NewspaperLibraryAdapter adapter;
}
