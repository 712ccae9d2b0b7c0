// Placeholder until BOOK brings com/bravemex/android/book/BookDetailActivity.kt
package com.bravemex.android.book;

public class BookDetailActivity extends android.app.Activity {
}
