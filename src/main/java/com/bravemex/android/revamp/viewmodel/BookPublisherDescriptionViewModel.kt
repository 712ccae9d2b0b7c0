/*
 * Loads one book publisher's details when the view model is built. The publisher id comes from the
 * SavedStateHandle under BOOK_PUBLISHER_ID_EXTRA. The service response goes through
 * handleApiResponse and the scheduler setup, then reaches bookPublisherLiveData through
 * subscribeUsing. compositeDisposable holds the subscription.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.bravemex.android.revamp.entity.book.BookPublisher as BookPublisherDetail
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import app.util2.Resource
import rx.RxUtils.Companion.applySchedulers as applySchedulersSingle
import rx.RxUtils.Companion.handleApiResponse
import javax.inject.Inject

class BookPublisherDescriptionViewModel(private val stateHandle: SavedStateHandle) : BaseViewModel() {
    @Inject
    lateinit var bookRepository: BookRepository
    val bookPublisherLiveData: MutableLiveData<Resource<BookPublisherDetail>> by lazy { MutableLiveData<Resource<BookPublisherDetail>>() }

    /**
     * Injection has to run first, because loadBookPublisher reads the lateinit bookRepository.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
        // If no Long is stored under the key, nothing is requested and the LiveData keeps no
        // value.
        stateHandle.get<Long>(BOOK_PUBLISHER_ID_EXTRA)?.let {
            loadBookPublisher(it)
        }
    }

    private fun loadBookPublisher(bookPublisherId: Long) {
        compositeDisposable.add(bookRepository.bookService.getPublisherDetails(bookPublisherId)
                .let { handleApiResponse<BookPublisherDetail>(it) }
                .let { applySchedulersSingle(it) }
                .subscribeUsing(bookPublisherLiveData))
    }

    companion object {
        const val BOOK_PUBLISHER_ID_EXTRA: String = "book_publisher_id_extra"
    }
}
