package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel
import app.binding.SearchListBinding
import search.BookAdapter
import app.ui.alvinor.MultiScreenTextWatcher

/**
 * Book search, limited to the group from "extra_book_tab" when that extra is present.
 */
class BookPublisherSearchActivity : BaseActivity() {

  val binding: SearchListBinding by lazy { SearchListBinding.inflate(layoutInflater) }
  val viewModel: BookPublisherSearchViewModel by viewModels()
  val adapter: BookAdapter by lazy { BookAdapter(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // With no extra, putBookGroup is never called, and the view model keeps its own default.
    intent.extras?.getParcelable<BookGroupPublisher>("extra_book_tab")?.let {
      viewModel.putBookGroup(it)
    }

    binding.recycler.adapter = adapter
    binding.editTextSearch.addTextChangedListener(MultiScreenTextWatcher(this, 4))
    viewModel.searchBookLiveData
        .observe(this, ::showSearchResult)
  }

  private fun showSearchResult(books: List<Book>?) {
    adapter.submitList(books)
  }
}
