package com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.VoucherRepository
import app.util2.Resource
import com.bravemex.android.revamp.model.PrimeMemberStatus
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import prime.PrimeRepository
import javax.inject.Inject

/**
 * Asking to join a library with its code: the member shown above the form (prime repository), and
 * the result of checking the code (voucher repository).
 */
class AlvinorSettingSubmitMemberViewModel : BaseViewModel() {

    @Inject
    lateinit var voucherRepository: VoucherRepository

    @Inject
    lateinit var primeRepository: PrimeRepository

    val voucherResult = MutableLiveData<Resource<*>>()

    private val _memberStatus = MutableLiveData<Resource<PrimeMemberStatus>>()
    val memberStatus: LiveData<Resource<PrimeMemberStatus>> = _memberStatus

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadStatus() {
        compositeDisposable.add(subscribeUsing(primeRepository.getMemberStatus(), _memberStatus))
    }
}
