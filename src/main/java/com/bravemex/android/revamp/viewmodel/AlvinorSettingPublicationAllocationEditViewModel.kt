/*
 * Drives the edit screen for one publication allocation, fetching its detail and its duration
 * options and sending duration and group changes. The Init event has to come first: it stores the
 * allocation and library id that every later request reads, and then fetches the detail. Each
 * request is wrapped by RxUtils.handleApiResponse and applySchedulers, subscribed into its own
 * LiveData, and added to compositeDisposable so it is disposed with the view model. After a
 * successful duration or group update, the detail is fetched again and hasChanged is set.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingPublicationAllocationEditViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Set only by init. Any load or update that runs before the Init event throws
     * UninitializedPropertyAccessException, because this is lateinit.
     */
    private lateinit var alvinorAllocation: AlvinorAllocation
    /**
     * Stays 0 until Init. Of the calls here, only the detail request uses it.
     */
    private var libraryId: Int = 0

    /**
     * Each request writes to its own LiveData, so the screen can watch the loading, success and
     * error states of each one on their own.
     */
    private val _loadDetailLiveData = MutableLiveData<Resource<Any>>()
    val loadDetailLiveData: LiveData<Resource<Any>> = _loadDetailLiveData

    private val _updateGroupsLiveData = MutableLiveData<Resource<Any>>()
    val updateGroupsLiveData: LiveData<Resource<Any>> = _updateGroupsLiveData

    private val _updateDurationLiveData = MutableLiveData<Resource<Any>>()
    val updateDurationLiveData: LiveData<Resource<Any>> = _updateDurationLiveData

    private val _loadDurationLiveData = MutableLiveData<Resource<Any>>()
    val loadDurationLiveData: LiveData<Resource<Any>> = _loadDurationLiveData

    /**
     * Injection runs in the constructor, so perpustakaanRepository is filled before any event can
     * arrive.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    private fun init(alvinorAllocation: AlvinorAllocation, libraryId: Int) {
        this.alvinorAllocation = alvinorAllocation
        this.libraryId = libraryId

        loadDetail()
    }


    /**
     * Every request casts the injected source to AlvinorRepository to reach alvinorService. The
     * cast throws ClassCastException if the bound object is of another type.
     */
    private fun loadDetail() {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any>(
                    (perpustakaanRepository as AlvinorRepository).alvinorService
                        .getAllocationDetail(libraryId, alvinorAllocation.id, alvinorAllocation.publicationType)
                )
            ).subscribeUsing(this._loadDetailLiveData)
        )
    }

    /**
     * Sends the duration held by the allocation given at Init, together with its id and
     * publication type.
     */
    private fun loadDurationList() {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any>(
                    (perpustakaanRepository as AlvinorRepository).alvinorService
                        .getAllocationEditDuration(alvinorAllocation.id, alvinorAllocation.publicationType, alvinorAllocation.duration)
                )
            ).subscribeUsing(this._loadDurationLiveData)
        )
    }

    /**
     * The new duration goes to the service as an argument. The stored alvinorAllocation is not
     * changed here.
     */
    private fun updateDuration(duration: Int) {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any>(
                    (perpustakaanRepository as AlvinorRepository).alvinorService
                        .updateAllocationDuration(alvinorAllocation.id, alvinorAllocation.publicationType, duration)
                )
            ).subscribeUsing(
                this._updateDurationLiveData,
                {
                    // Only SUCCESS starts the detail reload and sets the change flag. Loading and
                    // error states just reach _updateDurationLiveData.
                    if (it.status == ResourceStatus.SUCCESS) {
                        loadDetail()
                        hasChanged = true
                    }
                }
            )
        )
    }

    /**
     * Only the group id is sent, with the allocation's id and type. On success it reloads and sets
     * the flag, as updateDuration does.
     */
    private fun updateGroup(id: Int, isSelect: Boolean) {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any>(
                    (perpustakaanRepository as AlvinorRepository).alvinorService
                        .updateAllocationGroup(alvinorAllocation.id, alvinorAllocation.publicationType, id)
                )
            ).subscribeUsing(
                this._updateGroupsLiveData,
                {
                    if (it.status == ResourceStatus.SUCCESS) {
                        loadDetail()
                        hasChanged = true
                    }
                }
            )
        )
    }

    /**
     * Routes UI events. LoadDuration is matched by equality, not by `is`, so it is a single
     * object.
     */
    fun onEvent(event: AlvinorSettingPublicationAllocationEditEvent) {
        when (event) {
            is AlvinorSettingPublicationAllocationEditEvent.Init -> init(event.alvinorAllocation, event.libraryId)
            is AlvinorSettingPublicationAllocationEditEvent.UpdateDuration -> updateDuration(event.duration)
            is AlvinorSettingPublicationAllocationEditEvent.UpdateGroup -> updateGroup(event.id, event.isSelect)
            AlvinorSettingPublicationAllocationEditEvent.LoadDuration -> loadDurationList()
        }
    }

}
