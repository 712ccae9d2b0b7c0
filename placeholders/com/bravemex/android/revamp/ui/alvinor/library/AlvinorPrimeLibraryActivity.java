// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/library/AlvinorPrimeLibraryActivity.kt
package com.bravemex.android.revamp.ui.alvinor.library;

public class AlvinorPrimeLibraryActivity extends app.ui.base.BaseActivity {
    public app.binding.AlvinorPrimeLibraryBinding binding;
}
