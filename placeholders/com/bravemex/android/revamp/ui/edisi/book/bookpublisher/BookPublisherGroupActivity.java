// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookpublisher/BookPublisherGroupActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher;

public class BookPublisherGroupActivity extends app.ui.base.BaseActivity {
    public static publisher.BookPublisherHeaderAdapter headerAdapterOf(BookPublisherGroupActivity activity) {
        return null;
    }
    public static final int UNSET = 0;
}
