/*
 * Manages a venture distributor and its friend list through the venture API. ventureDistributor
 * holds the currently selected entry. addFriend and deleteFriend send their change, find that
 * entry again in the returned list and pass it to seSelectedVentureDistributor. That call fetches
 * fresh detail and stores the first entry back into ventureDistributor. getReceiver and
 * getDistribution load separate lists into their own live data. Each request runs on the IO
 * scheduler, is observed on the main thread, and its subscription is added to compositeDisposable.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import di.InjectionProvider
import app.data.remote.VentureRepository
import rx.RxUtils
import app.util2.Resource
import io.reactivex.Single
import com.bravemex.android.revamp.entity.venture.VentureDistributor
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class VentureSettingViewModel : BaseViewModel() {
    /**
     * Each live data is created lazily, on first access through its getter or its first request.
     */
    private val _DistributionLiveData by lazy { MutableLiveData<Any>() }
    private val _ReceiverLiveData by lazy { MutableLiveData<Any>() }
    private val _SelectedVentureDistributorLiveData by lazy { MutableLiveData<Any>() }
    private val _DoAddFriendLiveData by lazy { MutableLiveData<Any>() }
    private val _DoDeleteFriendLiveData by lazy { MutableLiveData<Any>() }

    /**
     * Must be assigned before addFriend, addFriend's callback, deleteFriend's callback or
     * updateDetail reads it, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var ventureDistributor: VentureDistributor

    @Inject
    lateinit var ventureRepository: VentureRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    val distributionLiveData: LiveData<Any>
        get() = _DistributionLiveData

    val receiverLiveData: LiveData<Any>
        get() = _ReceiverLiveData

    /**
     * These getters return the mutable holders, so the view side can also set or post values into
     * them.
     */
    val selectedVentureSettingLiveData: MutableLiveData<Any>
        get() = _SelectedVentureDistributorLiveData


    val doAddFriendLiveData: MutableLiveData<Any>
        get() = _DoAddFriendLiveData

    val doDeleteFriendLiveData: MutableLiveData<Any>
        get() = _DoDeleteFriendLiveData


    /**
     * Sends the text with the selected distributor's id; if the returned list holds an entry with
     * that id, its detail is fetched again, and if none matches nothing is refreshed.
     */
    fun addFriend(textInputAddFriend: String) {
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        RxUtils.handleApiResponse<List<VentureDistributor>>(ventureRepository.api.addDistributor(textInputAddFriend, ventureDistributor.id))
                    )
                ), _DoAddFriendLiveData as MutableLiveData<Resource<List<VentureDistributor>>>
            ) { result ->
                result.data
                    ?.firstOrNull { it.id == ventureDistributor.id }
                    ?.let {
                        seSelectedVentureDistributor(it)
                    }
            }
        )
    }

    /**
     * The Long argument goes straight to deleteDistributor; the refresh afterwards matches on the
     * selected distributor's id, as in addFriend.
     */
    fun deleteFriend(textInputAddFriend: Long) {
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        RxUtils.handleApiResponse<List<VentureDistributor>>(ventureRepository.api.deleteDistributor(textInputAddFriend))
                    )
                ),
                _DoDeleteFriendLiveData as MutableLiveData<Resource<List<VentureDistributor>>>
            ) { result ->
                result.data
                    ?.firstOrNull { it.id == ventureDistributor.id }
                    ?.let {
                        seSelectedVentureDistributor(it)
                    }
            }
        )
    }


    /**
     * Returns the result of CompositeDisposable.add, which is false when the composite has already
     * been disposed; in that case RxJava disposes the new subscription at once.
     */
    fun getReceiver(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                ventureRepository.getReceiver() as Single<Resource<Any>>,
                _ReceiverLiveData as MutableLiveData<Resource<Any>>
            )
        )
    }

    fun getDistribution(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                ventureRepository.getDistribution() as Single<Resource<Any>>,
                _DistributionLiveData as MutableLiveData<Resource<Any>>
            )
        )
    }

    /**
     * Only element 0 of the response replaces ventureDistributor. A null or empty data list leaves
     * it unchanged.
     */
    fun seSelectedVentureDistributor(ventureDistributor: VentureDistributor) {
        // The request uses the id of the argument, not of the current field, so a caller can
        // switch the selection by passing another distributor.
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.observeOnMain(
                    RxUtils.subscribeOnIo(
                        RxUtils.handleApiResponse<List<VentureDistributor>>(ventureRepository.api.getDistributeDetail(ventureDistributor.id))
                    )
                ),
                _SelectedVentureDistributorLiveData as MutableLiveData<Resource<List<VentureDistributor>>>
            ) { result ->
                result.data?.getOrNull(0)?.let {
                    this.ventureDistributor = it
                }
            }
        )
    }

    /**
     * Fetches the detail of the current selection again; it needs ventureDistributor to be set.
     */
    fun updateDetail() {
        seSelectedVentureDistributor(ventureDistributor)
    }
}
