/*
 * Loads the invoice of one transaction by id and exposes it as a Resource through loadLivedata.
 * load casts the injected CollectionSource to AlvinorRepository and calls
 * alvinorService.getTransactionInvoice. The response is wrapped by RxUtils.handleApiResponse and
 * applySchedulers, then bound to _loadLiveData by subscribeUsing.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.util2.Resource
import app.inject.AlvinorRepository
import di.InjectionProvider
import app.data.remote.CollectionSource
import rx.RxUtils
import javax.inject.Inject

class AlvinorSettingTransactionInvoiceViewmodel : BaseViewModel() {

    @Inject
    lateinit var perpustakaanRepository: CollectionSource

    /**
     * Only load writes here. Repeated calls add separate subscriptions that all post into this one
     * holder.
     */
    private val _loadLiveData = MutableLiveData<Resource<AlvinorTransactionInvoiceResponse>>()
    val loadLivedata: LiveData<Resource<AlvinorTransactionInvoiceResponse>> = _loadLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun load(id: Int){
        // Throws ClassCastException unless the injected CollectionSource is a AlvinorRepository.
        // The subscription is kept in compositeDisposable; results land in _loadLiveData.
        compositeDisposable.add(
            subscribeUsing(
                RxUtils.applySchedulers(RxUtils.handleApiResponse<AlvinorTransactionInvoiceResponse>((perpustakaanRepository as AlvinorRepository).alvinorService.getTransactionInvoice(id))),
                _loadLiveData
            )
        )
    }
}
