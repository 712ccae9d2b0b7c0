// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/library/fragment/pustaka/alvinor/LibraryAlvinorFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor;

public class LibraryAlvinorFragment extends androidx.fragment.app.Fragment {
    public app.library.lastread.LastReadAdapter adapter;

    public app.library.lastread.LastReadAdapter getAdapter() {
        return adapter;
    }
}
