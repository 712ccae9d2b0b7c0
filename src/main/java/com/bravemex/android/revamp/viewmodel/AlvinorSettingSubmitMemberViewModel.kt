/*
 * Redeems a voucher code and publishes the outcome as a Resource. A Submit event passed to onEvent
 * calls getClaim. getClaim hands the repository's redeemVoucher stream and claimedResponse to
 * subscribeUsing, and adds the subscription to compositeDisposable. Observers read the result
 * through claimedResponseLiveData.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import app.util2.Resource
import di.InjectionProvider
import app.data.remote.VoucherRepository
import javax.inject.Inject

class AlvinorSettingSubmitMemberViewModel : BaseViewModel() {

    @Inject
    lateinit var voucherRepository: VoucherRepository

    private var claimedResponse  = MutableLiveData<Resource<*>>()
    var claimedResponseLiveData: LiveData<Resource<*>> = claimedResponse

    fun getClaim(code:String){
        compositeDisposable.add(
            subscribeUsing(voucherRepository.redeemVoucher(code), claimedResponse)
        )
    }

    init {
        // This runs during construction, so voucherRepository is assigned before onEvent or
        // getClaim can be called.
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * The when is an expression over a sealed class, so it must be exhaustive: any new event
     * subtype needs a branch here or compilation fails.
     */
    fun onEvent(event: AlvinorSettingSubmitMemberEvent) =  when(event){
        is AlvinorSettingSubmitMemberEvent.Submit -> {
            getClaim(event.code)
        }
    }
}
