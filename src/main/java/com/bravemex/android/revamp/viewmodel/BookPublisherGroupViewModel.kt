/*
 * Shows the books of one publisher group, filtered by a banner or a tab, in pages of 48. The view
 * model starts from a publisher, banner and tab taken from the SavedStateHandle. These set
 * clientId, groupId, bannerId and groupType, and those four values choose what getBooks returns.
 * loadBooks appends each page to listBooks. page, isLoading and lastPage guard loadBooks, and
 * refreshBooks resets them. booksRequest marks which request is current, so replies from before a
 * refresh are ignored. loadBookBanner fetches the selected banner's edition into
 * bookSelectLiveData.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.Book as BookDetail
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import book.BookRepository
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils.Companion.applySchedulers as applySchedulersSingle
import rx.RxUtils.Companion.handleApiResponse
import javax.inject.Inject

class BookPublisherGroupViewModel(private val savedStateHandle: SavedStateHandle? = null)  : BaseViewModel() {
    @Inject
    lateinit var bookRepository: BookRepository
    /**
     * putBookBanner and putBookTab read this, so it must be set before either of them runs.
     */
    lateinit var bookPublisher: BookPublisher
    var clientId = 0
    var groupId = 0
    private var bookBanner : BookBanner? = null
    var bannerId = 0
    var groupType = 0
    var bookGroupPublisher: BookGroupPublisher? = null
    val bookTabLiveData: MutableLiveData<Resource<BookGroupPublisher>> by lazy { MutableLiveData<Resource<BookGroupPublisher>>() }
    val bookTabListLiveData: MutableLiveData<ArrayList<Book>> by lazy { MutableLiveData<ArrayList<Book>>() }
    val bookBannerSelectLiveData: MutableLiveData<BookBanner> by lazy { MutableLiveData<BookBanner>() }
    val bookTabSelectLiveData: MutableLiveData<BookPublisherBannerTab> by lazy { MutableLiveData<BookPublisherBannerTab>() }
    val bookSelectLiveData: MutableLiveData<Resource<BookDetail>> by lazy { MutableLiveData<Resource<BookDetail>>() }
    var page = 0
    var isLoading = false
    /**
     * A generation counter. refreshBooks raises it, and each loadBooks call captures its value, so
     * a reply whose captured value no longer matches is dropped.
     */
    private var booksRequest = 0
    var lastPage = false
    val listBooks = ArrayList<Book>()
    init {
        InjectionProvider.getViewModelInjection().inject(this)
        // The publisher is read first because the banner and tab setters need its id. If both a
        // banner and a tab are stored, both call loadBooks. The second call returns early while
        // the first request is still loading, so the tab's filter values replace the banner's but
        // no request is made with them.
        savedStateHandle?.get<BookPublisher>("extra_book_publisher")?.let { putBookPublisher(it) }
        savedStateHandle?.get<BookBanner>("extra_book_banner")?.let { putBookBanner(it) }
        savedStateHandle?.get<BookPublisherBannerTab>("extra_book_tab")?.let { putBookTab(it) }
    }

    private fun putBookBanner(bookBanner: BookBanner) {
        // A publisher with a null id gives clientId 0.
        clientId = bookPublisher.id?.toInt() ?: 0
        this.bookBanner = bookBanner
        groupId = bookBanner.group_id
        bannerId = bookBanner.banner_id
        groupType = bookBanner.group_type
        bookBannerSelectLiveData.postValue(bookBanner)
        loadBooks()
    }
    private fun putBookPublisher(bookPublisher: BookPublisher) {
        this.bookPublisher = bookPublisher
    }

    private fun putBookTab(bookTab: BookPublisherBannerTab) {
        clientId = bookPublisher.id?.toInt() ?: 0
        groupId = bookTab.group_id
        bannerId = bookTab.banner_id
        groupType = bookTab.group_type
        bookTabSelectLiveData.postValue(bookTab)
        loadBooks()
    }

    fun loadBookBanner() {
        // Without a banner there is no edition to fetch, so the call does nothing.
        if (bookBanner == null) { return }
        compositeDisposable.add(bookRepository.bookService.getBook(bookBanner!!.edition_id)
                .let { handleApiResponse<BookDetail>(it) }
                .let { applySchedulersSingle(it) }
                .subscribeUsing(bookSelectLiveData))
    }

    // Pages hold 48 books; a shorter page marks the end of the list.
    fun loadBooks() {
        // This guard stops duplicate requests while one is loading, and stops all requests once a
        // short page has arrived.
        if (lastPage || isLoading) { return }
        isLoading = true
        // If refreshBooks runs before this reply arrives, booksRequest no longer equals request
        // and the reply is discarded.
        val request = booksRequest
        // The offset is page * 48 and the limit is 48. For example, page 2 requests items 96
        // through 143.
        compositeDisposable.add(bookRepository.bookService.getBooks(clientId, groupId, bannerId, groupType, page * 48, 48)
                .let { handleApiResponse<BookGroupPublisher>(it) }
                .let { applySchedulersSingle(it) }
                .doOnSubscribe { bookTabLiveData.postValue(Resource(ResourceStatus.LOADING, null, null)) }
                .subscribe { resource ->
                    if (request != booksRequest) return@subscribe
                    when ((resource.status)) {
                        ResourceStatus.LOADING -> isLoading = true
                        ResourceStatus.ERROR -> isLoading = false
                        ResourceStatus.SUCCESS -> {
                            // Only the first successful reply is posted to bookTabLiveData and
                            // kept as bookGroupPublisher. Later pages only add to listBooks.
                            if (bookGroupPublisher == null) {
                                bookTabLiveData.postValue(resource)
                                bookGroupPublisher = resource.data
                            }
                            isLoading = false
                            val result = resource.data
                            // With null data or null editions, page stays the same and the next
                            // loadBooks call asks for the same offset again.
                            if (result != null) {
                                result.editions?.let { list ->
                                    if (list.size < 48) {
                                        // For example, a page of 30 books ends the list, and no
                                        // more loads happen until refreshBooks.
                                        lastPage = true
                                    }
                                    page++
                                    listBooks.addAll(list)
                                    // The same listBooks instance is posted each time, now holding
                                    // every page loaded so far.
                                    bookTabListLiveData.postValue(listBooks)
                                }
                            }
                        }
                        else -> isLoading = false
                    }
                })
    }

    fun refreshBooks() {
        // bookGroupPublisher is not cleared here, so bookTabLiveData gets no new success after a
        // refresh.
        page = 0
        lastPage = false
        listBooks.clear()
        // Raising the counter drops replies still in flight. Clearing isLoading lets the new
        // first-page request start at once.
        booksRequest++
        isLoading = false
        loadBooks()
    }

}
