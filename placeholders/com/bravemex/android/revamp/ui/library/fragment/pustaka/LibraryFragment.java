// Placeholder until LIB brings com/bravemex/android/revamp/ui/library/fragment/pustaka/LibraryFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka;

public class LibraryFragment extends androidx.fragment.app.Fragment {
    public app.binding.LibraryBinding binding;
}
