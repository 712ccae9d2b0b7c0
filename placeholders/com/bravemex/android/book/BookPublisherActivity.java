// Placeholder until BOOK brings com/bravemex/android/book/BookPublisherActivity.kt
package com.bravemex.android.book;

public class BookPublisherActivity extends android.app.Activity {
}
