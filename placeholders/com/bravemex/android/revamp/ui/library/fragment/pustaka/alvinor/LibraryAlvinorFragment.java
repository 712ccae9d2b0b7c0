// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/library/fragment/pustaka/alvinor/LibraryAlvinorFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor;

import app.library.lastread.LastReadAdapter;

public abstract class LibraryAlvinorFragment extends androidx.fragment.app.Fragment implements LastReadAdapter.Callback {
}
