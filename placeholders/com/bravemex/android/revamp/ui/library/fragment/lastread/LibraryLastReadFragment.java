// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/lastread/LibraryLastReadFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.lastread;

public class LibraryLastReadFragment extends androidx.fragment.app.Fragment {
    public app.library.lastread.LastReadAdapter adapter;
}
