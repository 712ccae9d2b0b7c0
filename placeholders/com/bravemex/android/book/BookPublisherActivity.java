// Placeholder until BOOK brings com/bravemex/android/book/BookPublisherActivity.kt
package com.bravemex.android.book;

public class BookPublisherActivity extends app.ui.base.BaseActivity {
    public com.google.android.material.floatingactionbutton.FloatingActionButton topButton;
}
