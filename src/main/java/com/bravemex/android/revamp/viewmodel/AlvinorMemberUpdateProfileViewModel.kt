/*
 * Holds the member being edited and sends profile changes to the remote service. InitMember must
 * arrive before Save, because the save request reads the member id from the stored state. The
 * update outcome is published through onUpdateProfile, while the member itself is exposed as a
 * Flow.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpusRepositoryImpl
import di.InjectionProvider
import app.data.remote.CollectionSource
import rx.RxUtils
import app.util2.Resource
import javax.inject.Inject

class AlvinorMemberUpdateProfileViewModel : BaseViewModel() {

    @Inject()
    lateinit var perpustakaanRepository: CollectionSource

    private val _uiState = MutableLiveData<AlvinorMemberDetail>()
    /**
     * asFlow lets collectors receive the member most recently set by InitMember.
     */
    val uiState = _uiState.asFlow()

    private val _onUpdateProfile = MutableLiveData<Resource<Any?>>()
    val onUpdateProfile: LiveData<Resource<Any?>> get() = _onUpdateProfile

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: AlvinorMemberUpdateProfileEvent) {
        when (event) {
            is AlvinorMemberUpdateProfileEvent.InitMember -> _uiState.value = event.data
            is AlvinorMemberUpdateProfileEvent.Save -> {
                onSave(event.name, event.identityNo, event.department)
            }
        }
    }

    /**
     * If no member has been set yet, the !! on libraryMemberId throws before any request is made.
     */
    private fun onSave(name: String, identityNo: String, department: String) {
        // The injected source is cast to the concrete repository to reach alvinorService; any
        // other implementation would throw ClassCastException here.
        val repository = perpustakaanRepository as PerpusRepositoryImpl
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.mapResponse(
                    repository.alvinorService.updateMemberProfile(
                        _uiState.value?.libraryMemberId!!,
                        name,
                        identityNo,
                        department
                    )
                )
            ).subscribeUsing(_onUpdateProfile)
        )
    }

}
