package com.bravemex.android.revamp.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.util2.Resource
import app.util2.ResourceStatus
import book.BookRepository
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.model.CategoryDataResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import logging.Logger
import javax.inject.Inject

/**
 * A book publisher's home: the publisher, its banners, its tabs of books and its category drawer.
 * The replies reach the LiveData through BookBannerPublisherFunction, one kind per callback.
 */
class BookBannerPublisherViewModel : BaseViewModel() {
    @Inject
    lateinit var bookRepository: BookRepository

    @Inject
    lateinit var resources: Resources

    val bookBannerLiveData = newBookBannerLiveData()
    val bookPublisherLiveData = newBookPublisherLiveData()
    val bookPublisherListLiveData = newBookPublisherListLiveData()
    val bookSelectLiveData = newBookSelectLiveData()
    val timerSlideBannerLiveData = newTimerSlideBannerLiveData()
    val _bookCategoryInSet = newBookCategoryInSetLiveData()
    val countCategoryItemLiveData = newCountCategoryItemLiveData()

    var bookPublisher: BookPublisher? = null

    /** The drawer's category whose sub-categories are shown; null at the top level. */
    var parentCategoryActive: Category? = null

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun setPublisher(publisher: BookPublisher) {
        bookPublisher = publisher
        bookPublisherLiveData.value = publisher
        updateCategory()
    }

    /** A link names the publisher by id: its details are fetched, then its home loads. */
    fun setPublisherId(id: String?) {
        val publisherId = id?.toLongOrNull() ?: return
        compositeDisposable.add(bookRepository.getPublisherDetails(publisherId).subscribe { resource ->
            if (resource.status == ResourceStatus.SUCCESS && resource.data != null) {
                setPublisher(resource.data as BookPublisher)
                loadList()
            }
        })
    }

    /** The banners and the tabs of books, once the publisher is known. */
    fun loadList() {
        val publisherId = bookPublisher?.id ?: return
        bookPublisherListLiveData.value = Resource(ResourceStatus.LOADING, null, null)
        compositeDisposable.add(bookRepository.getPublisherBanners(publisherId).subscribe { it -> BookBannerPublisherFunction(this, 1).invoke(it) })
        compositeDisposable.add(bookRepository.getPublisherTabs(publisherId).subscribe { it -> BookBannerPublisherFunction(this, 5).invoke(it) })
    }

    /** The drawer opens [category]'s sub-categories. */
    fun updateCategory(category: Category) {
        parentCategoryActive = category
        loadCategories(category.id)
    }

    /** The drawer goes back to the publisher's top categories. */
    fun updateCategory() {
        loadCategories(0)
    }

    var categoryParentId = 0L

    private fun loadCategories(parentId: Long) {
        val publisherId = bookPublisher?.id ?: return
        categoryParentId = parentId
        compositeDisposable.add(bookRepository.getCategories(parentId, publisherId).subscribe { it -> BookBannerPublisherFunction(this, 4).invoke(it) })
    }

    /** A single-book banner: the book is fetched and handed on through bookSelectLiveData. */
    fun loadBook(id: Int) {
        compositeDisposable.add(bookRepository.getBook(id).subscribe { resource ->
            if (resource.status == ResourceStatus.SUCCESS) bookSelectLiveData.value = resource.data as Book?
        })
    }

    companion object {
        @JvmStatic
        fun newBookBannerLiveData() = MutableLiveData<Resource<List<BookBanner>>>()

        @JvmStatic
        fun newBookPublisherLiveData() = MutableLiveData<BookPublisher?>()

        @JvmStatic
        fun newBookPublisherListLiveData() = MutableLiveData<Resource<List<BookPublisherBannerTab>>>()

        @JvmStatic
        fun newBookSelectLiveData() = MutableLiveData<Book?>()

        @JvmStatic
        fun newTimerSlideBannerLiveData() = MutableLiveData<Int>()

        @JvmStatic
        fun newBookCategoryInSetLiveData() = MutableLiveData<List<Category>>()

        @JvmStatic
        fun newCountCategoryItemLiveData() = MutableLiveData<Int>()

        @JvmStatic
        fun applyBannerMapper(handler: BookBannerPublisherFunction, value: Any): Any = handler.invoke(value)!!

        /** The banner timer's consumers (slide position, error) and the category reply, as Rx consumers. */
        @JvmStatic
        fun invokeSlideConsumer(handler: BookBannerPublisherFunction, value: Any?) {
            handler.invoke(value)
        }

        @JvmStatic
        fun invokeErrorConsumer(handler: BookBannerPublisherFunction, value: Any?) {
            handler.invoke(value)
        }

        @JvmStatic
        fun acceptCategories(handler: BookBannerPublisherFunction, value: Any?) {
            handler.invoke(value)
        }

        /** Each timer subscription gets the next slide after the one shown. */
        @JvmStatic
        fun emitNextSlide(viewModel: BookBannerPublisherViewModel, emitter: ObservableEmitter<Any>) {
            val count = viewModel.bookBannerLiveData.value?.data?.size ?: 0
            if (count > 0) emitter.onNext(((viewModel.timerSlideBannerLiveData.value ?: 0) + 1) % count)
            emitter.onComplete()
        }

        /** A tick of the banner timer: the next slide, wrapping after the last banner. */
        @JvmStatic
        fun flatMapTimerTick(viewModel: BookBannerPublisherViewModel, tick: Long): Observable<Int> {
            val count = viewModel.bookBannerLiveData.value?.data?.size ?: 0
            return if (count == 0) Observable.empty() else Observable.just(((tick + 1) % count).toInt())
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onBannerLoaded(viewModel: BookBannerPublisherViewModel, resource: Resource<*>): Any {
            viewModel.bookBannerLiveData.value = resource as Resource<List<BookBanner>>
            return Unit
        }

        @JvmStatic
        fun postSlidePosition(viewModel: BookBannerPublisherViewModel, position: Int): Any {
            viewModel.timerSlideBannerLiveData.postValue(position)
            return Unit
        }

        @JvmStatic
        fun logTimerError(viewModel: BookBannerPublisherViewModel, error: Throwable): Any {
            Logger.tree.error(error.message)
            return Unit
        }

        /** The drawer's categories, and how many books they hold. */
        @JvmStatic
        fun handleCategoryResult(viewModel: BookBannerPublisherViewModel, resource: Resource<*>): Any {
            if (resource.status != ResourceStatus.SUCCESS) return Unit
            val data = resource.data as CategoryDataResponse? ?: return Unit
            val list = ArrayList<Category>()
            // Below the top level the drawer starts with its parent, as a way back.
            if (viewModel.categoryParentId != 0L) viewModel.parentCategoryActive?.let { list.add(it.copy(backEnable = true)) }
            list.addAll(data.categoryList ?: emptyList())
            viewModel._bookCategoryInSet.value = list
            viewModel.countCategoryItemLiveData.value = data.categoryList?.size ?: 0
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPublisherListLoaded(viewModel: BookBannerPublisherViewModel, resource: Resource<*>): Any {
            viewModel.bookPublisherListLiveData.value = resource as Resource<List<BookPublisherBannerTab>>
            return Unit
        }
    }
}
