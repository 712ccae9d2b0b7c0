// Placeholder until BOOK brings com/bravemex/android/book/BookDetailActivity.kt
package com.bravemex.android.book;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bravemex.model.book.Book;

public class BookDetailActivity extends android.app.Activity {
    public com.bravemex.model.book.Book book;
    public android.widget.ImageView ribbonImage;
    public android.view.View paidLabel;
    public View progressHolder;
    public ProgressBar progressCircle;
    public ProgressBar progressBar;
    public TextView progressTextView;
}
