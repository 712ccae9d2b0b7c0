/*
 * Fetches transactions from the injected repository and publishes the result through
 * purchaseLiveData. Injection runs in init, so purchaseRepository is set before getTransactions
 * can be called.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.remote.TransactionRepository
import app.util2.Resource
import io.reactivex.Single
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject

class PurchaseSettingViewModel : BaseViewModel() {

    @Inject
    lateinit var purchaseRepository: TransactionRepository

    private val _PurchaseLiveData by lazy {
        MutableLiveData<Resource<Any>>()
    }
    val purchaseLiveData: MutableLiveData<Resource<Any>>
        get() = _PurchaseLiveData

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * The return value is the CompositeDisposable add result, which is false once
     * compositeDisposable has been disposed.
     */
    fun getTransactions(): Boolean {
        return compositeDisposable.add(
            (purchaseRepository.getTransactions() as Single<Resource<Any>>)
                .subscribeUsing(purchaseLiveData)
        )
    }
}
