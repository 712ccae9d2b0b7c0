/*
 * Loads a library's pending approval members page by page, together with the library's
 * configuration. initLibrary and refresh both reset paging to the first page. Each load sends the
 * two requests independently and publishes them to list and setting.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.inject.AlvinorRepository as PerpusRepositoryImpl
import di.InjectionProvider
import app.data.remote.CollectionSource
import alvinor.api.LibraryRequest
import rx.RxUtils
import app.util2.ResourceStatus
import app.util2.Resource
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import javax.inject.Inject

class AlvinorSettingApprovalMemberVieModel : BaseViewModel() {

    @Inject()
    lateinit var perpustakaanRepository: CollectionSource

    private var libraryId: Int? = null

    private val _list: MutableLiveData<Resource<List<ApprovalMember>>> = MutableLiveData()
    val list: LiveData<Resource<List<ApprovalMember>>>
        get() = _list
    private val _setting: MutableLiveData<Resource<PerpustakaanConfiguration>> = MutableLiveData()
    val setting: LiveData<Resource<PerpustakaanConfiguration>>
        get() = _setting

    /**
     * A zero-based page index that advances only after a successful, non-empty page.
     */
    var page = 0

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun initLibrary(libraryId: Int?) {
        // Resetting page before load makes the first request start at offset 0.
        page = 0
        this.libraryId = libraryId
        load()
    }

    fun refresh() {
        page = 0
        load()
    }

    /**
     * The offset is page times 48, so page 2 requests items 96 to 143. An empty or failed page
     * leaves page unchanged, so the next load repeats the same offset.
     */
    fun load()  {
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<List<ApprovalMember>>(
                    (perpustakaanRepository as PerpusRepositoryImpl).alvinorService.getApprovalList(libraryId, 48, page * 48)
                )
            ).subscribeUsing(_list) {
                it.takeIf {
                    it.status == ResourceStatus.SUCCESS
                            && !it.data.isNullOrEmpty()
                }?.apply {
                    page++
                }
            }
        )
        // The configuration is fetched again on every load, including each further page.
        compositeDisposable.add(
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<PerpustakaanConfiguration>(
                    (perpustakaanRepository as PerpusRepositoryImpl).alvinorService.getConfiguration(
                        LibraryRequest(libraryId).library
                    )
                )
            ).subscribeUsing(_setting)
        )
    }
}
