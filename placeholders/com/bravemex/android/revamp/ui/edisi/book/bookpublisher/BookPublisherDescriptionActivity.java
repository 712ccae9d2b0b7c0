// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookpublisher/BookPublisherDescriptionActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher;

public class BookPublisherDescriptionActivity extends android.app.Activity {
}
