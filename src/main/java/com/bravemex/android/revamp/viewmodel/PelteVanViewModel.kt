/*
 * Pages the similar books for one book into pelteVanLiveData, driven by PelteVanEvent. setBook
 * stores the book id in the SavedStateHandle, and onLoad reads it back to build a Pager over
 * bookRepository.similarBooks. setBook must therefore come before onLoad. pagerDisposable tracks
 * the current Pager subscription so that the next load can replace it.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import javax.inject.Inject
import android.util.Log
import io.reactivex.disposables.Disposable

class PelteVanViewModel(private val state: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var bookRepository: BookRepository
    private val _pelteVanLivedata = MutableLiveData<PagingData<Book>>()
    val pelteVanLiveData: LiveData<PagingData<Book>> = _pelteVanLivedata
    private var pagerDisposable: Disposable? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    private fun initBook(bookId:Int) {
        // Keeping the id in the SavedStateHandle lets it outlive process recreation, so a later
        // onLoad still finds it.
        state.set(STATE_BOOK, bookId)
    }

    private fun load() {
        // With no stored id, the similar books are loaded for book 0.
        val book: Int = state.get<Int>(STATE_BOOK) ?: 0
        // Page size is 48, prefetch distance is 10 items and placeholders are enabled. Each onLoad
        // creates another Pager and subscription, replacing the earlier one.
        pagerDisposable?.let { compositeDisposable.remove(it) }
        // Removing the old disposable from the CompositeDisposable also disposes it, so the
        // earlier Pager stops posting. Paging errors are only logged and never reach the LiveData.
        val disposable = Pager(PagingConfig(48, 10, true)) { bookRepository.similarBooks(book) }.flowable
                .subscribe({ _pelteVanLivedata.postValue(it) },
                        { Log.e("PelteVanViewModel", "Failed to load similar books", it) })
        pagerDisposable = disposable
        compositeDisposable.add(disposable)
    }

    fun onEvent(event: PelteVanEvent) {
        when(event) {
            // Only onLoad starts a request. setBook just records the id.
            PelteVanEvent.onLoad -> { load() }
            is PelteVanEvent.setBook -> { initBook(event.bookId) }
        }
    }

    companion object {
        const val STATE_BOOK = "book"
    }
}
