/*
 * Drives a screen of a user's library loans and queue: each request arrives as an event to
 * onEvent, which starts a repository or service call and reports its progress and result through
 * one LiveData per kind of data. Every load event, and construction itself, fetches the combined
 * borrows-and-queues response. Its success stores the counts in queueSize and borrowSize and then
 * fires LoadFooter, which reads those counts to choose between fetching footer info and posting an
 * empty-data error. Cancelling looks up the matching row in the last combined response, so it only
 * acts after that load has succeeded, and a successful cancel starts a fresh load. Wishlist
 * toggles report a copy of the row with its flag flipped.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.CollectionSource
import di.InjectionProvider
import app.inject.AlvinorRepository
import app.prefs.PrefsHelper
import rx.RxUtils
import errors.EmptyDataError
import errors.ErrorInfo
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanBorrowQueueResponse
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.utils.base.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Subscriptions are added to compositeDisposable from BaseViewModel. perpustakaanRepository is
 * cast to AlvinorRepository at each use, so an injected source of another type would throw
 * ClassCastException.
 */
class PerpustakaanLoanQueueViewModel : BaseViewModel() {
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * LoadQueue, LoadBorrow and LoadBorrowAndQueue all run the same combined load. CancelQueue and
     * CancelBorrow match their row by editionId, and Wishlist's isBorrow picks which LiveData
     * receives the updated row.
     */
    sealed class PerpustakaanLoanQueueEvent {
        object LoadQueue : PerpustakaanLoanQueueEvent()
        data class CancelQueue(val data: PerpustakaanCollectionBorrow) : PerpustakaanLoanQueueEvent()
        data class CancelBorrow(val perpustakaanBorrowQueue: PerpustakaanCollectionBorrow) : PerpustakaanLoanQueueEvent()
        object LoadBorrow : PerpustakaanLoanQueueEvent()
        object LoadBorrowAndQueue : PerpustakaanLoanQueueEvent()
        data class Wishlist(val data: PerpustakaanCollectionBorrow, val isBorrow: Boolean) : PerpustakaanLoanQueueEvent()
        class Init(val tab: PerpustakaanTab) : PerpustakaanLoanQueueEvent()
        object LoadFooter : PerpustakaanLoanQueueEvent()
    }

    /**
     * On success the cancel results carry the row from the event rather than anything from the
     * server response. LOADING is posted when the call subscribes.
     */
    private val _cancelQueue = MutableLiveData<Resource<PerpustakaanCollectionBorrow>>()
    val cancelQueue: LiveData<Resource<PerpustakaanCollectionBorrow>> get() = _cancelQueue

    private val _cancelBorrow = MutableLiveData<Resource<PerpustakaanCollectionBorrow>>()
    val cancelBorrow: LiveData<Resource<PerpustakaanCollectionBorrow>> get() = _cancelBorrow

    /**
     * Holds either the footer info or an ERROR wrapping EmptyDataError when both counts are zero.
     */
    private val _alvinorFooter = MutableLiveData<Resource<Any?>>()
    val alvinorFooter: LiveData<Resource<Any?>> get() = _alvinorFooter

    private val _perpustakaanLoanQueueList = MutableLiveData<Resource<List<Any?>>>()
    val perpustakaanLoanQueueList: LiveData<Resource<List<Any?>>> get() = _perpustakaanLoanQueueList

    /**
     * Holds the last combined response. CancelQueue and CancelBorrow read its current value, so
     * they do nothing until a load has succeeded.
     */
    private val _perpustakaanLoanBorrowAndQueueList = MutableLiveData<Resource<PerpustakaanBorrowQueueResponse>>()
    val perpustakaanLoanBorrowAndQueueList: LiveData<Resource<PerpustakaanBorrowQueueResponse>> get() = _perpustakaanLoanBorrowAndQueueList

    private val _perpustakaanBorrowedList = MutableLiveData<Resource<List<Any?>>>()
    val perpustakaanBorrowedList: LiveData<Resource<List<Any?>>> get() = _perpustakaanBorrowedList

    /**
     * These receive a copy of the row with isWishlist flipped after a successful toggle. Nothing
     * is posted when the toggle fails.
     */
    private val _updateBorrowStateWishlist = MutableLiveData<PerpustakaanCollectionBorrow>()
    val updateBorrowStateWishlist: LiveData<PerpustakaanCollectionBorrow> get() = _updateBorrowStateWishlist

    private val _updateQueueStateWishlist = MutableLiveData<PerpustakaanCollectionBorrow>()
    val updateQueueStateWishlist: LiveData<PerpustakaanCollectionBorrow> get() = _updateQueueStateWishlist

    private var libraryId: Int? = null

    init {
        // Injection has to run before the first event, because the load below reads the lateinit
        // perpustakaanRepository, and reading it uninitialised would throw.
        InjectionProvider.getViewModelInjection().inject(this)
        // This runs before any Init event, so libraryId is still null here; the initial load does
        // not use it, and a cancel sends the library of its own row.
        onEvent(PerpustakaanLoanQueueEvent.LoadBorrowAndQueue)
    }

    private fun loadBorrow() {
        compositeDisposable.add(((perpustakaanRepository as AlvinorRepository)
                .getCollectionBorrowOwned() as Single<Resource<List<Any?>>>)
                .subscribeUsing(_perpustakaanBorrowedList) {
                    if (it.status == ResourceStatus.SUCCESS) {
                        borrowSize = it.data?.size ?: 0
                        onEvent(PerpustakaanLoanQueueEvent.LoadFooter)
                    }
                })
    }

    /**
     * Fetches borrows and queues in one call. On SUCCESS it sets both counts from the lists,
     * treating a null list as 0, and then asks for the footer. Example: 3 queues and a null borrow
     * list give queueSize 3 and borrowSize 0, so the footer is fetched.
     */
    private fun loadBorrowQueue() {
        compositeDisposable.add(((perpustakaanRepository as AlvinorRepository)
                .getCollectionBorrowAndQueue() as Single<Resource<PerpustakaanBorrowQueueResponse>>)
                .subscribeUsing(_perpustakaanLoanBorrowAndQueueList) {
                    if (it.status == ResourceStatus.SUCCESS) {
                        queueSize = it.data?.queues?.size ?: 0
                        borrowSize = it.data?.borrows?.size ?: 0
                        onEvent(PerpustakaanLoanQueueEvent.LoadFooter)
                    }
                })
    }

    private fun loadQueue() {
        val repository = perpustakaanRepository as AlvinorRepository
        val context = repository.context
        // The shared preferences are opened lazily, in private mode, if nothing has set them yet.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
        // The default brand is sent as no white label
        val label = if (whiteLabel != "bravemex") whiteLabel else null
        compositeDisposable.add((RxUtils.toResource(RxUtils.applySchedulers(repository.alvinorService.getQueueList(48, 48, label))) as Single<Resource<List<Any?>>>)
                .subscribeUsing(_perpustakaanLoanQueueList) {
                    if (it.status == ResourceStatus.SUCCESS) {
                        queueSize = it.data?.size ?: 0
                        onEvent(PerpustakaanLoanQueueEvent.LoadFooter)
                    }
                })
    }

    /**
     * These are shared between the load callbacks, which write them, and LoadFooter, which reads
     * their sum. They start at 0 and are set only from successful loads.
     */
    var queueSize = 0
    var borrowSize = 0
    /**
     * Dispatches on the event type, and every subscription started here goes into
     * compositeDisposable.
     */
    fun onEvent(event: PerpustakaanLoanQueueEvent) {
        when (event) {
            PerpustakaanLoanQueueEvent.LoadQueue -> {
                loadBorrowQueue()
            }
            PerpustakaanLoanQueueEvent.LoadFooter -> {
                // Example: borrowSize 2 and queueSize 0 sum to 2, so the footer is fetched. With 0
                // and 0, the error is posted instead and no network call is made.
                if (borrowSize + queueSize > 0) {
                    compositeDisposable.add((perpustakaanRepository as AlvinorRepository)
                            .getFooterInfo()
                            .subscribeUsing(_alvinorFooter)
                    )
                } else {
                    _alvinorFooter.postValue(Resource(ResourceStatus.ERROR, null, ErrorInfo(EmptyDataError()), "", true))
                }
            }
            is PerpustakaanLoanQueueEvent.CancelQueue -> {
                // If there is no combined response yet, or no queue row has the event's editionId,
                // the chain stops at null and neither LOADING nor a result is posted. The matched
                // row, not the event's data, supplies libraryId and queueId.
                _perpustakaanLoanBorrowAndQueueList.value?.data
                        ?.queues
                        ?.firstOrNull { it.editionId == event.data.editionId }
                        ?.let {
                            compositeDisposable.add(RxUtils.toResource(RxUtils.applySchedulers(
                                    (perpustakaanRepository as AlvinorRepository).alvinorService.cancelQueue(it.libraryId, it.queueId)))
                                    .doOnSubscribe { _cancelQueue.postValue(Resource(ResourceStatus.LOADING, null, null)) }
                                    .subscribe { resource ->
                                        if (resource.status == ResourceStatus.SUCCESS)
                                            // loadBorrowQueue only starts the reload, so SUCCESS
                                            // with the event's row is posted before the refreshed
                                            // list arrives.
                                            loadBorrowQueue().also { _cancelQueue.postValue(Resource(ResourceStatus.SUCCESS, event.data, null, resource.message, true)) }
                                        else {
                                            // The error keeps the exception and message from the
                                            // failed resource and carries no row.
                                            _cancelQueue.postValue(Resource(ResourceStatus.ERROR, null, resource.exception, resource.message, true))
                                        }
                                    })
                        }
            }
            is PerpustakaanLoanQueueEvent.CancelBorrow -> {
                // Uses the same lookup as CancelQueue, but over borrows, and takes the matched
                // row's borrowId.
                _perpustakaanLoanBorrowAndQueueList.value?.data
                        ?.borrows
                        ?.firstOrNull { it.editionId == event.perpustakaanBorrowQueue.editionId }
                        ?.let {
                            compositeDisposable.add(RxUtils.toResource(RxUtils.applySchedulers(
                                    (perpustakaanRepository as AlvinorRepository).alvinorService.cancelBorrow(it.libraryId, it.borrowId)))
                                    .doOnSubscribe { _cancelBorrow.postValue(Resource(ResourceStatus.LOADING, null, null)) }
                                    .subscribe { resource ->
                                        if (resource.status == ResourceStatus.SUCCESS)
                                            loadBorrowQueue().also { _cancelBorrow.postValue(Resource(ResourceStatus.SUCCESS, event.perpustakaanBorrowQueue, null, resource.message, true)) }
                                        else {
                                            _cancelBorrow.postValue(Resource(ResourceStatus.ERROR, null, resource.exception, resource.message, true))
                                        }
                                    })
                        }
            }
            is PerpustakaanLoanQueueEvent.Wishlist -> {
                // The current flag picks the call. A wishlisted row goes through
                // searchPublicationsByType and comes back unflagged; any other row goes through
                // fetchPublicationsByType and comes back flagged. A null storeWishlistUri is sent
                // as an empty string.
                if (event.data.isWishlist) {
                    compositeDisposable.add((perpustakaanRepository as AlvinorRepository)
                            .searchPublicationsByType(
                                    event.data.editionId,
                                    event.data.storeWishlistUri.orEmpty(),
                                    event.data.publicationType
                            )
                            .subscribe { resource ->
                                if (resource.status == ResourceStatus.SUCCESS) {
                                    // isBorrow decides whether the borrow or the queue observer
                                    // gets the copy. The copy keeps every other field of the
                                    // event's row.
                                    if (event.isBorrow) {
                                        _updateBorrowStateWishlist.postValue(event.data.copy(isWishlist = false))
                                    } else {
                                        _updateQueueStateWishlist.postValue(event.data.copy(isWishlist = false))
                                    }
                                }
                            })
                } else {
                    compositeDisposable.add((perpustakaanRepository as AlvinorRepository)
                            .fetchPublicationsByType(
                                    event.data.editionId,
                                    event.data.storeWishlistUri.orEmpty(),
                                    event.data.publicationType
                            )
                            .subscribe { resource ->
                                if (resource.status == ResourceStatus.SUCCESS) {
                                    if (event.isBorrow) {
                                        _updateBorrowStateWishlist.postValue(event.data.copy(isWishlist = true))
                                    } else {
                                        _updateQueueStateWishlist.postValue(event.data.copy(isWishlist = true))
                                    }
                                }
                            })
                }
            }
            // Like LoadQueue, this reloads the combined response rather than borrows alone.
            PerpustakaanLoanQueueEvent.LoadBorrow -> {
                loadBorrowQueue()
            }
            is PerpustakaanLoanQueueEvent.Init -> {
                // The library id is kept; loads do not send it, and cancels send their row's.
                libraryId = event.tab.libraryId
            }
            // This is the event the constructor fires, and it starts the first combined load.
            PerpustakaanLoanQueueEvent.LoadBorrowAndQueue -> {
                loadBorrowQueue()
            }
        }
    }
}
