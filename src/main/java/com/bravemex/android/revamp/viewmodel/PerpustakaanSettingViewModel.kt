/*
 * Loads a library's settings and membership details and removes its demo through the repository's
 * service, posting each result onto its own Resource LiveData. OnLoadSetting must come first
 * because it stores the library that DoStopDemo later deletes the demo for. The library's admin
 * flag chooses whether the full configuration or only member information is fetched. After a
 * successful demo removal the view model reloads the settings for the same library.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inject.AlvinorRepository as PerpustakaanRepositoryImpl
import app.data.remote.CollectionSource
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration as PerpustakaanProfile
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanMemberConfiguration
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject
import di.InjectionProvider
import alvinor.api.LibraryRequest

class PerpustakaanSettingViewModel : BaseViewModel() {
    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    private val _onDeleteDemoLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val onDeleteDemoLiveData: LiveData<Resource<Unit>> = _onDeleteDemoLiveData

    private val _loadPerpustakaanMemberConfigurationLiveData: MutableLiveData<Resource<PerpustakaanMemberConfiguration>> = MutableLiveData()
    val loadPerpustakaanMemberConfigurationLiveData: LiveData<Resource<PerpustakaanMemberConfiguration>> = _loadPerpustakaanMemberConfigurationLiveData

    private val _loadPerpustakaanConfigurationLiveData: MutableLiveData<Resource<PerpustakaanProfile>> = MutableLiveData()
    val loadPerpustakaanConfigurationLiveData: LiveData<Resource<PerpustakaanProfile>> = _loadPerpustakaanConfigurationLiveData

    /**
     * Exposed under the name loadPerpuMembership; its payload type is Unit, so observers get the
     * status and message of the account detail call but no data.
     */
    private val _loadAlvinorMembershipLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val loadPerpuMembership: LiveData<Resource<Unit>> = _loadAlvinorMembershipLiveData

    /**
     * Set by every OnLoadSetting; DoStopDemo reads it, so dispatching DoStopDemo first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var library : PerpustakaanTab

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun onEvent(event: PerpustakaanSettingEvent) {
        when (event) {
            is PerpustakaanSettingEvent.OnLoadSetting -> {
                library = event.alvinor
                // Only isAdmin == 1 loads the full configuration; 0 or any other value takes the
                // member info path and posts to the member configuration LiveData instead.
                if (event.alvinor.isAdmin == 1) {
                    // The id sent is read back from the request's library field.
                    val libraryRequest = LibraryRequest(event.alvinor.libraryId)
                    compositeDisposable.add(subscribeUsing(
                            RxUtils.handleApiResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                    .getConfiguration(libraryRequest.library)))),
                            _loadPerpustakaanConfigurationLiveData))
                } else {
                    val libraryRequest = LibraryRequest(event.alvinor.libraryId)
                    compositeDisposable.add(subscribeUsing(
                            RxUtils.handleApiResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                    .getMemberInfo(libraryRequest.library)))),
                            _loadPerpustakaanMemberConfigurationLiveData))
                }
            }
            is PerpustakaanSettingEvent.OnLoadAlvinorMembership -> {
                compositeDisposable.add(subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                .getAccountDetail(event.alvinorMemberShip.libraryMemberId)))),
                        _loadAlvinorMembershipLiveData))
            }
            // Deletes the demo of the stored library; the callback re-dispatches OnLoadSetting
            // with that library only on SUCCESS, so the configuration or member info is fetched
            // again, while any other status triggers no reload.
            PerpustakaanSettingEvent.DoStopDemo -> {
                compositeDisposable.add(subscribeUsing(
                        RxUtils.handleApiResponse(RxUtils.observeOnMain(RxUtils.subscribeOnIo((perpustakaanRepository as PerpustakaanRepositoryImpl).alvinorService
                                .deleteDemo(library.libraryId)))),
                        _onDeleteDemoLiveData) {
                    if (it.status == ResourceStatus.SUCCESS) {
                        onEvent(PerpustakaanSettingEvent.OnLoadSetting(library))
                    }
                })
            }
        }
    }
}
