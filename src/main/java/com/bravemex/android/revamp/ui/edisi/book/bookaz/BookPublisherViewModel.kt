/*
 * Holds the repository used to fetch publishers and the resource LiveData that carries each load's
 * status and result to the fragment; injection runs in init, so bookRepository is set once
 * construction finishes.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookaz

import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import com.bravemex.android.revamp.entity.book.BookPublisher
import app.util2.Resource
import javax.inject.Inject

class BookPublisherViewModel : BaseViewModel() {
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    @Inject
    lateinit var bookRepository: BookRepository

    val resource: MutableLiveData<Resource<ArrayList<BookPublisher>>> by lazy { MutableLiveData<Resource<ArrayList<BookPublisher>>>() }
}
