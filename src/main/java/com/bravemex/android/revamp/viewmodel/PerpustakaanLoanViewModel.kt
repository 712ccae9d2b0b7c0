/*
 * Turns loan screen events into network calls and publishes each outcome as a Resource on one of
 * two LiveData streams. onEvent is the single entry point: LoadBorrow fetches an item's borrow
 * details into perpustakaanBorrow, while Lend either borrows or queues the item and posts to
 * responseLend. Lend results pass through getResourceMapper, so observers receive the lent item
 * itself rather than the raw response.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import app.data.remote.CollectionSource
import app.prefs.PrefsHelper
import app.util2.Resource
import app.util2.NetworkUtils as ResourceFactory
import app.util2.ResourceStatus
import errors.ErrorInfo
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow
import com.bravemex.android.revamp.utils.base.BaseViewModel
import io.reactivex.Single
import javax.inject.Inject
import di.InjectionProvider
import rx.RxUtils
import alvinor.api.BorrowRequest
import alvinor.api.CollectionBorrowRequest

class PerpustakaanLoanViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private val _perpustakaanBorrow: MutableLiveData<Resource<PerpustakaanCollectionBorrow>> = MutableLiveData()
    val perpustakaanBorrow: LiveData<Resource<PerpustakaanCollectionBorrow>> = _perpustakaanBorrow

    private val _responseLend: MutableLiveData<Resource<PerpustakaanCollectionBorrow>> = MutableLiveData()
    val responseLend: LiveData<Resource<PerpustakaanCollectionBorrow>> = _responseLend

    init {
        // Injection runs at construction so perpustakaanRepository is set before onEvent; reading
        // the lateinit field earlier throws UninitializedPropertyAccessException.
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: PerpustakaanLoanEvent) {
        when (event) {
            is PerpustakaanLoanEvent.LoadBorrow -> {
                // A collection with no publisher sends publisher id 0.
                val request = CollectionBorrowRequest(
                        event.data.libraryId,
                        event.data.collectionId,
                        event.data.publisher?.id ?: 0,
                        event.data.publicationType)
                // The cast requires the injected CollectionSource to be a
                // PerpustakaanRepositoryImpl, since the service and context are read from it; any
                // other type throws ClassCastException.
                val repository = perpustakaanRepository as PerpustakaanRepositoryImpl
                // Preferences are opened from the repository's context only when they are found
                // null, and reused afterwards.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = repository.context.getSharedPreferences("com.pagenest", Context.MODE_PRIVATE)
                }
                // getString returns null when no white label is stored; a stored "pagenest" also
                // sends null, while any other stored value, say "abc", is sent as is.
                val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)
                // The default brand sends no white label
                subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo(repository.alvinorService.getCollectionBorrow(
                                request.collectionId,
                                request.publicationType,
                                request.libraryId,
                                request.publisherId,
                                if (whiteLabel != "pagenest") whiteLabel else null)))),
                        _perpustakaanBorrow)
            }
            is PerpustakaanLoanEvent.Lend -> {
                // A lendable item is borrowed directly via addBorrow; otherwise the same
                // BorrowRequest goes to addToQueue. Both branches post to _responseLend, so
                // observers watch one stream for either outcome.
                if (event.data.lendable)
                    compositeDisposable.add(subscribeUsing(
                            RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                    .addBorrow(BorrowRequest(event.data.collectionId, event.data.publicationType, event.data.libraryId)))))
                                    .flatMap { Single.just(getResourceMapper(it, event)) },
                            _responseLend))
                else
                    compositeDisposable.add(subscribeUsing(
                            RxUtils.mapResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                    .addToQueue(BorrowRequest(event.data.collectionId, event.data.publicationType, event.data.libraryId)))))
                                    .flatMap { Single.just(getResourceMapper(it, event)) },
                            _responseLend))
            }
        }
    }

    /**
     * Rebuilds a lend result around the event's own item: on SUCCESS the data is it.data and the
     * response body is dropped, keeping only the message. An ERROR with no exception gets
     * ErrorInfo(null), so an error Resource from here always carries an exception; CANCEL comes
     * from createCancelState, and any other status keeps its status with no data.
     */
    fun getResourceMapper(resource: Resource<*>, it: PerpustakaanLoanEvent.Lend): Resource<PerpustakaanCollectionBorrow> = when (resource.status) {
        ResourceStatus.ERROR -> Resource<PerpustakaanCollectionBorrow>(ResourceStatus.ERROR, null, resource.exception ?: ErrorInfo(null), resource.message, true)
        ResourceStatus.SUCCESS -> Resource(ResourceStatus.SUCCESS, it.data, null, resource.message, true)
        ResourceStatus.LOADING -> Resource(ResourceStatus.LOADING, null, null)
        ResourceStatus.CANCEL -> @Suppress("UNCHECKED_CAST") (ResourceFactory.createCancelState() as Resource<PerpustakaanCollectionBorrow>)
        else -> Resource(resource.status, null, null)
    }

    /**
     * Both helpers run the handler on value and differ only in name; a null return throws
     * NullPointerException through the non-null assertion.
     */
    companion object {
        /** A lend result mapped by [PerpustakaanLoanEventFunction] (MappingFunction's flatMap kind). */
        @JvmStatic
        fun invokeFlatMapper(handler: PerpustakaanLoanEventFunction, value: Any): Any = handler.invoke(value)!!

        /** A lend result mapped by [PerpustakaanLoanEventFunction] (MappingFunction's map kind). */
        @JvmStatic
        fun invokeMapper(handler: PerpustakaanLoanEventFunction, value: Any): Any = handler.invoke(value)!!
    }
}
