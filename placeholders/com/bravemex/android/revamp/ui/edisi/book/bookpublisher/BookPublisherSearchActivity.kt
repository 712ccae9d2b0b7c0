// Placeholder until BOOK brings com/bravemex/android/revamp/ui/edisi/book/bookpublisher/BookPublisherSearchActivity.kt
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import androidx.appcompat.app.AppCompatActivity
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel

class BookPublisherSearchActivity : AppCompatActivity() {
    lateinit var viewModel: BookPublisherSearchViewModel
}
