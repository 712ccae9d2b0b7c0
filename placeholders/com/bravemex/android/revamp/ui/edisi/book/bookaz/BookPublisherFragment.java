// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookaz/BookPublisherFragment.kt
package com.bravemex.android.revamp.ui.edisi.book.bookaz;

public class BookPublisherFragment extends androidx.fragment.app.Fragment {
    public static void startRefresh(BookPublisherFragment fragment) {
    }
}
