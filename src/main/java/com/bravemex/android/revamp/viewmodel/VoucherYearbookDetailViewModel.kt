/*
 * Loads one yearbook voucher detail by id when asked. loadDetail requests it from the repository's
 * voucherService, runs the request on the io scheduler, observes the results on main, and passes
 * the outcome through subscribeUsing into voucherYearbook.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import app.data.remote.VoucherRepository
import app.util2.Resource
import rx.observeOnMain
import rx.subscribeOnIo
import com.bravemex.android.revamp.entity.VoucherYearbookDetail

class VoucherYearbookDetailViewModel : BaseViewModel() {

    private val _voucherYearbook = MutableLiveData<Resource<*>>()
    val voucherYearbook: LiveData<Resource<*>> = _voucherYearbook

    @Inject
    lateinit var voucherRepository: VoucherRepository

    /**
     * Injection must happen before loadDetail, which reads the lateinit voucherRepository.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadDetail(id: Int) {

        compositeDisposable.add(
            subscribeUsing(
                voucherRepository.voucherService
                    .getVoucherYearbook(id)
                    .observeOnMain()
                    .subscribeOnIo(),
                _voucherYearbook as MutableLiveData<Resource<VoucherYearbookDetail>>
            )
        )

    }

}
