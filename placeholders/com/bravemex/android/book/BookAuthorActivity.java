// Placeholder until BOOK brings com.bravemex.android.book.BookAuthorActivity
package com.bravemex.android.book;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BookAuthorActivity extends AppCompatActivity {
    public ImageView expandImage;
    public TextView about;
    public boolean initialized = false;
}
