/*
 * Searches books inside one publisher group. putBookGroup stores the group, and search sends the
 * query with that group's group_id and group_type. The result list reaches searchBookLiveData
 * through handleApiResponse, the scheduler setup and subscribeUsing.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import app.util2.Resource
import rx.RxUtils.Companion.applySchedulers as applySchedulersSingle
import rx.RxUtils.Companion.handleApiResponse
import javax.inject.Inject

class BookPublisherSearchViewModel : BaseViewModel() {
    @Inject
    lateinit var  bookRepository: BookRepository
    lateinit var bookGroupPublisher: BookGroupPublisher
    val searchBookLiveData: MutableLiveData<Resource<ArrayList<Book>>> by lazy { MutableLiveData<Resource<ArrayList<Book>>>() }

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun putBookGroup(bookGroupPublisher: BookGroupPublisher) {
        // This must be called before search, because search reads the lateinit bookGroupPublisher.
        this.bookGroupPublisher = bookGroupPublisher
    }

    fun search(value: String) {
        // The last two service arguments are passed as null. Each call adds its own subscription
        // to compositeDisposable.
        compositeDisposable.add(bookRepository.bookService.searchBooks(value,
                bookGroupPublisher.group_id,
                bookGroupPublisher.group_type,
                null, null)
                .let { handleApiResponse<ArrayList<Book>>(it) }
                .let { applySchedulersSingle(it) }
                .subscribeUsing(searchBookLiveData))
    }
}
