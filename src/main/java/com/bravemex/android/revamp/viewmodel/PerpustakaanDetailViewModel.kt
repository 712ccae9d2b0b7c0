/*
 * Holds the state of one library collection detail screen: the UI sends PerpustakaanDetailEvent
 * values to onEvent, which either loads the detail through the repository service or adds or
 * removes the shown item on the wishlist. Both results are exposed as LiveData wrapped in
 * Resource. The detail LiveData is the shared state. Wishlist and Refresh read their ids from its
 * last value, so they do nothing until a load has produced data. A successful wishlist change
 * triggers a fresh load, and every subscription is held in compositeDisposable.
 */
package com.bravemex.android.revamp.viewmodel

import rx.RxUtils
import api.PostSuccessResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.CollectionSource
import app.inject.AlvinorRepository
import app.util2.Resource
import app.util2.ResourceStatus
import errors.ErrorInfo
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject
import request.PerpusRequest
import di.InjectionProvider

class PerpustakaanDetailViewModel : BaseViewModel() {

    /**
     * Filled by the injection call in init, so it is set before any event can be handled.
     */
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Receives LOADING when a wishlist call is subscribed, then SUCCESS or ERROR from its
     * response.
     */
    private val _wishlist = MutableLiveData<Resource<Any>>()
    val wishlist: LiveData<Resource<Any>> = _wishlist

    private val _perpustakaanDetailLiveData = MutableLiveData<Resource<PerpustakaanCollectionDetail>>()
    val perpustakaanCollectionDetail: LiveData<Resource<PerpustakaanCollectionDetail>> = _perpustakaanDetailLiveData

    /**
     * Events the screen can send to onEvent; each branch there handles one of them.
     */
    sealed class PerpustakaanDetailEvent {
        data class LoadDetail(val perpustakaanCollection: PerpustakaanCollection? = null) : PerpustakaanDetailEvent()
        data class LoadDetailById(val id: Int, val pubType: String, val libraryId: Int) : PerpustakaanDetailEvent()
        object Wishlist : PerpustakaanDetailEvent()
        object Refresh : PerpustakaanDetailEvent()
    }

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: PerpustakaanDetailEvent) {
        when (event) {
            is PerpustakaanDetailEvent.LoadDetail -> {
                // A LoadDetail with no collection is ignored.
                val perpustakaanCollection = event.perpustakaanCollection
                    ?: return
                loadDetail(perpustakaanCollection.libraryId, perpustakaanCollection.collectionId, perpustakaanCollection.pubType)
            }
            PerpustakaanDetailEvent.Wishlist -> {
                // Reads the last posted detail; if nothing has loaded yet, data is null and
                // neither branch below runs a call.
                val perpustakaanCollectionDetail = perpustakaanCollectionDetail.value
                val data = perpustakaanCollectionDetail?.data
                // Items with hasLibrary set are left unchanged by this event.
                if (data != null && data.hasLibrary) {
                    return
                }
                // Toggle: remove when already wishlisted, otherwise store
                if (perpustakaanCollectionDetail?.data?.isWishlist == true) {
                    perpustakaanCollectionDetail.data?.let {
                        compositeDisposable.add(
                            (perpustakaanRepository as AlvinorRepository)
                                .searchPublicationsByType(it.editionId, it.removeWishlistUri.orEmpty(), it.publicationType)
                                .doOnSubscribe { _wishlist.postValue(Resource(ResourceStatus.LOADING, null, null)) }
                                .subscribe { res: Resource<*> ->
                                    if (res.status == ResourceStatus.SUCCESS && (res.data as PostSuccessResponse?)?.success == true) {
                                        // The message and flag are passed through from the
                                        // response, unlike the store branch, which posts an empty
                                        // message and a true flag.
                                        _wishlist.postValue(Resource(ResourceStatus.SUCCESS, res.data, null, res.message, res.flag))
                                        // Reloads the detail so isWishlist shows the new state.
                                        // LoadDetailById takes (id, pubType, libraryId), which the
                                        // LoadDetailById branch reorders for loadDetail.
                                        onEvent(PerpustakaanDetailEvent.LoadDetailById(it.collectionId, it.publicationType, it.libraryId))
                                    } else {
                                        // With no exception in the response, the error is built
                                        // from the response message instead.
                                        _wishlist.postValue(Resource(ResourceStatus.ERROR, res.data, res.exception ?: ErrorInfo(res.message), res.message, res.flag))
                                    }
                                }
                        )
                    }
                } else {
                    perpustakaanCollectionDetail?.data?.let {
                        compositeDisposable.add(
                            (perpustakaanRepository as AlvinorRepository)
                                .fetchPublicationsByType(it.editionId, it.storeWishlistUri.orEmpty(), it.publicationType)
                                .doOnSubscribe { _wishlist.postValue(Resource(ResourceStatus.LOADING, null, null)) }
                                .subscribe { res: Resource<*> ->
                                    if (res.status == ResourceStatus.SUCCESS && (res.data as PostSuccessResponse?)?.success == true) {
                                        // On success the detail is reloaded the same way as after
                                        // a removal.
                                        _wishlist.postValue(Resource(ResourceStatus.SUCCESS, res.data, null, "", true))
                                        onEvent(PerpustakaanDetailEvent.LoadDetailById(it.collectionId, it.publicationType, it.libraryId))
                                    } else {
                                        _wishlist.postValue(Resource(ResourceStatus.ERROR, res.data, res.exception ?: ErrorInfo(res.message), res.message, true))
                                    }
                                }
                        )
                    }
                }
            }
            PerpustakaanDetailEvent.Refresh -> {
                refresh()
            }
            is PerpustakaanDetailEvent.LoadDetailById -> {
                loadDetail(event.libraryId, event.id, event.pubType)
            }
        }
    }

    /**
     * Reloads with the ids of the currently shown detail; before the first load this does nothing.
     */
    private fun refresh() {
        val perpustakaanCollectionDetail = perpustakaanCollectionDetail.value
        val data = perpustakaanCollectionDetail?.data
        if (data != null) {
            loadDetail(data.libraryId, data.collectionId, data.publicationType)
        }
    }

    private fun loadDetail(libraryId: Int, collectionId: Int, publicationType: String) {
        // The call below reads the ids back from this request: collectionId, publicationType, then
        // library.
        val alvinorRequest = PerpusRequest(libraryId, collectionId, publicationType)
        // Fails with ClassCastException if the injected CollectionSource is not a
        // AlvinorRepository.
        val alvinorRepository = perpustakaanRepository as AlvinorRepository
        // subscribeUsing receives the detail LiveData to publish the wrapped response; the
        // disposable is kept so the request can be disposed.
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.applySchedulers(
                    RxUtils.handleApiResponse(
                        alvinorRepository.alvinorService.getCollectionDetail(
                            alvinorRequest.collectionId,
                            alvinorRequest.publicationType,
                            alvinorRequest.library
                        )
                    )
                ),
                _perpustakaanDetailLiveData
            ) { }
        )
    }

}
