// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/peltevan/PelteVanActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.peltevan;

public class PelteVanActivity extends android.app.Activity {
}
