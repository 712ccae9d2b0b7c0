// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookaz/BookAzActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.edisi.book.bookaz;

public class BookAzActivity extends app.ui.base.BaseActivity {
}
