// Placeholder until BOOK brings com/bravemex/android/book/BookDetailActivity.kt
package com.bravemex.android.book;

public class BookDetailActivity extends android.app.Activity {
    public com.bravemex.model.book.Book book;
    public android.widget.ImageView ribbonImage;
    public android.view.View paidLabel;
}
