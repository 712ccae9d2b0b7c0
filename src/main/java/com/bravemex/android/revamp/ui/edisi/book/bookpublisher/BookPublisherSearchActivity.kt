/*
 * Searches the books of one publisher group. The group read from the "extra_book_tab" extra goes
 * to the view model, text changes in the search box are handled by MultiScreenTextWatcher, and
 * each value of searchBookLiveData replaces the adapter's list.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookpublisher

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import app.bookpublisher.ui.BookPublisherSearchViewProvider
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.viewmodel.BookPublisherSearchViewModel
import app.binding.SearchListBinding
import app.book.list.BookAdapter
import app.ui.alvinor.MultiScreenTextWatcher

class BookPublisherSearchActivity : BaseActivity() {

  val binding: SearchListBinding by lazy { BookPublisherSearchViewProvider(this, 0).invoke() as SearchListBinding }
  val viewModel: BookPublisherSearchViewModel by viewModels()
  val adapter: BookAdapter by lazy { BookPublisherSearchViewProvider(this, 1).invoke() as BookAdapter }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // Without the extra, no group is set on the view model.
    intent.extras?.getParcelable<BookGroupPublisher>("extra_book_tab")?.let {
      viewModel.putBookGroup(it)
    }

    binding.recycler.adapter = adapter
    binding.editTextSearch.addTextChangedListener(MultiScreenTextWatcher(this, 4))
    viewModel.searchBookLiveData
        .observe(this) { showSearchResult(it.data) }
  }

  private fun showSearchResult(books: List<Book>?) {
    // A null result clears the list, and each update gives the adapter a fresh ArrayList copy.
    adapter.bookDatas = ArrayList(books.orEmpty())
  }

  companion object {
    const val UNSET = 0
  }
}
