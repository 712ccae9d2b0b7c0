// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookpublisher/BookBannerPublisherActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher;

import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel;

public class BookBannerPublisherActivity extends android.app.Activity {
    public static final int UNSET = 0;

    public Binding getBinding() {
        return null;
    }

    public BookBannerPublisherViewModel getViewModel() {
        return null;
    }

    public static class Binding {
        public androidx.drawerlayout.widget.DrawerLayout drawer;
    }
}
