// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookpublisher/BookBannerPublisherActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher;

public class BookBannerPublisherActivity extends android.app.Activity {
}
