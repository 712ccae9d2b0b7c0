// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/peltevan/PelteVanActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.peltevan;

public class PelteVanActivity extends app.ui.base.BaseActivity {
    public static final int defaultIndex = 0;
    public app.binding.ActivityPelteVanBinding binding;
}
