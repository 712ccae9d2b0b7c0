/*
 * Fetches the books of the category in categoryId from the repository, 48 per request. Each result
 * is published through bookLiveData, the read-only view of a private MutableLiveData. Each
 * subscription is added to compositeDisposable, and categoryId must be set before either load is
 * called.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookfragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import com.bravemex.android.revamp.entity.book.Book
import app.util2.Resource
import rx.applySchedulers
import rx.mapBookResponse
import javax.inject.Inject

class BookListViewModel : BaseViewModel() {
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    @Inject
    lateinit var bookRepository: BookRepository

    var categoryId: Long = 0

    val resource: MutableLiveData<Resource<List<Book>?>> by lazy { MutableLiveData<Resource<List<Book>?>>() }
    private val _bookLiveData: MutableLiveData<Resource<ArrayList<Book>>> by lazy { MutableLiveData<Resource<ArrayList<Book>>>() }
    val bookLiveData: LiveData<Resource<ArrayList<Book>>> = _bookLiveData

    /**
     * Always asks for the first page, at offset 0.
     */
    fun loadBooks() {
        val disposable = bookRepository.bookService.getBooks(categoryId, 48, 0).mapBookResponse().applySchedulers()
            .subscribeUsing(_bookLiveData)
        compositeDisposable.add(disposable)
    }

    fun loadMoreBooks(offset: Int) {
        // The request starts one page past the given offset: an offset of 0 fetches from 48, and
        // an offset of 48 fetches from 96.
        val pagedOffset = offset + 48
        val disposable = bookRepository.bookService.getBooks(categoryId, 48, pagedOffset).mapBookResponse().applySchedulers()
            .subscribeUsing(_bookLiveData)
        compositeDisposable.add(disposable)
    }
}
