// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/BookActivity (missing; BOOK writes it)
package com.bravemex.android.revamp.ui.edisi.book;

public class BookActivity extends android.app.Activity {
}
