/*
 * Shows the collections allocated to one allocation group and removes single allocations from it.
 * The screen drives it through onEvent. Init stores the group and library id and then loads.
 * Delete calls the server and reloads the list when the call succeeds. Both requests read
 * allocationGroup, so Init has to arrive before any Delete or direct load call, or the lateinit
 * access throws.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationGroupResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import di.InjectionProvider
import app.data.remote.CollectionSource as PerpustakaanRepository
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingCollectionByGroupViewModel : BaseViewModel() {

    private val _deleteCollectionLiveData = MutableLiveData<Resource<Boolean>>()
    val deleteCollectionLiveData: LiveData<Resource<Boolean>>
        get() = _deleteCollectionLiveData

    private val _loadCollectionLiveData = MutableLiveData<Resource<AlvinorAllocationGroupResponse>>()
    val loadCollectionLiveData: LiveData<Resource<AlvinorAllocationGroupResponse>>
        get() = _loadCollectionLiveData
    private var libraryId: Int = 0

    @Inject
    lateinit var perpustakaanRepository: PerpustakaanRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorSettingCollectionByGroupEvent) {
        when (event) {
            is AlvinorSettingCollectionByGroupEvent.Init -> {
                allocationGroup = event.data
                libraryId = event.libraryId
                load()
            }
            is AlvinorSettingCollectionByGroupEvent.Delete -> {
                val alvinorAllocation = event.alvinorAllocation
                delete(alvinorAllocation)
            }
        }
    }

    /**
     * The call needs the group's groupId and publicationType together with the allocation's own
     * id.
     */
    private fun delete(allocation: AlvinorAllocation) {
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<Boolean>((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService.deleteAllocationCollection(
                allocationGroup.groupId,
                allocation.id,
                allocationGroup.publicationType
            )))
                .subscribeUsing(_deleteCollectionLiveData) {
                    // Only a successful delete sets hasChanged and refreshes the list, so a failed
                    // delete triggers no reload.
                    if (it.status == ResourceStatus.SUCCESS) {
                        hasChanged = true
                        load()
                    }
                }
        )

    }

    /**
     * Public so the screen can refresh the list itself. It sends the stored libraryId with the
     * group id, so it depends on Init having run first.
     */
    fun load() {
        compositeDisposable.add(
            RxUtils.applySchedulers(RxUtils.handleApiResponse<AlvinorAllocationGroupResponse>((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                .getAllocationGroupCollection(libraryId, allocationGroup.groupId)))
                .subscribeUsing(_loadCollectionLiveData)
        )
    }

    /**
     * Set only by the Init event. The group supplies groupId and publicationType for both server
     * calls.
     */
    lateinit var allocationGroup: AllocationGroup
}
