/*
 * Holds the injected BookRepository and the author resource live data, which BookAuthorFragment
 * both subscribes its requests into and observes. Injection runs in init, during construction,
 * before the fragment uses bookRepository.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookaz

import androidx.lifecycle.MutableLiveData
import app.util2.Resource
import book.BookRepository
import com.bravemex.android.revamp.entity.book.BookAuthor
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject

/**
 * Holds the author resource that requests from BookAuthorFragment are subscribed into.
 */
class BookAuthorViewModel : BaseViewModel() {
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    @Inject
    lateinit var bookRepository: BookRepository

    val resource: MutableLiveData<Resource<List<BookAuthor>>> by lazy { MutableLiveData<Resource<List<BookAuthor>>>() }
}
