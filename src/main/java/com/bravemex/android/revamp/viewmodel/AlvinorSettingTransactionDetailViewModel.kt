/*
 * Loads the detail of one transaction by id and publishes it as a Resource through listLiveData.
 * load casts the injected CollectionSource to AlvinorRepository and calls
 * alvinorService.getTransactionDetail. The response is wrapped by RxUtils.handleApiResponse and
 * then applySchedulers. The result is bound to _listLiveData with subscribeUsing.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEditionResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.util2.Resource
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingTransactionDetailViewModel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Only load writes here. Each call adds another subscription, so several loads in a row can
     * each post a result.
     */
    private val _listLiveData = MutableLiveData<Resource<AlvinorSettingTransactionEditionResponse>>()
    val listLiveData: LiveData<Resource<AlvinorSettingTransactionEditionResponse>> = _listLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun load(id: Int) {
        // Throws ClassCastException unless the injected CollectionSource is a AlvinorRepository.
        // The subscription is kept in compositeDisposable; results land in _listLiveData.
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.applySchedulers(RxUtils.handleApiResponse<AlvinorSettingTransactionEditionResponse>((perpustakaanRepository as AlvinorRepository).alvinorService.getTransactionDetail(id))),
                _listLiveData
            )
        )
    }

}
