/*
 * Fetches the yearbook voucher list once, when the view model is created, and passes it through
 * subscribeUsing into voucherYearbook. No method here reloads it.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import app.data.remote.VoucherRepository
import app.util2.Resource
import io.reactivex.Single

class VoucherYearbookViewModel : BaseViewModel() {

    private val _voucherYearbook = MutableLiveData<Resource<*>>()
    val voucherYearbook: LiveData<Resource<*>> = _voucherYearbook

    @Inject
    lateinit var voucherRepository: VoucherRepository

    init {
        // This must run first: the request below reads the lateinit voucherRepository, which
        // throws if it is read before injection.
        InjectionProvider.getViewModelInjection().inject(this)

        subscribeUsing(
            voucherRepository.getVoucherYearbookList() as Single<Resource<Any>>,
            _voucherYearbook as MutableLiveData<Resource<Any>>
        )

    }

}
