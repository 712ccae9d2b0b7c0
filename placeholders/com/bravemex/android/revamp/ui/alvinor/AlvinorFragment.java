// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorFragment.kt
package com.bravemex.android.revamp.ui.alvinor;

public class AlvinorFragment extends androidx.fragment.app.Fragment {
}
