/*
 * Holds voucher screen state: each method starts a repository request and passes it through
 * subscribeUsing into one of three Resource live data. Successful non-library redemptions also
 * refresh the used-voucher list and store the response in voucher. agreeVoucher sends that stored
 * voucher's code and logo, so it relies on an earlier successful submitVoucher. register and
 * agreeVoucher write to the same live data, so its observers see results from both.
 */
package com.bravemex.android.revamp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravemex.android.revamp.utils.base.BaseViewModel
import di.InjectionProvider
import javax.inject.Inject
import app.voucher.model.VoucherResponse
import app.prefs.PrefsHelper
import app.data.remote.VoucherRepository
import app.util2.Resource
import app.util2.ResourceStatus
import rx.observeOnMain
import rx.subscribeOnIo

class VoucherViewModel : BaseViewModel() {

    @Inject
    lateinit var voucherRepository: VoucherRepository

    // submit voucher
    private val _SubmitVoucherLiveData by lazy {
        MutableLiveData<Resource<*>>()
    }

    /**
     * Backed by a lazily created MutableLiveData that receives each submitVoucher result.
     */
    val submitVoucherLiveData: MutableLiveData<Resource<*>>
        get() = _SubmitVoucherLiveData

    private val _VoucherListLiveData by lazy {
        MutableLiveData<Resource<*>>()
    }

    val voucherListLiveData: MutableLiveData<Resource<*>> get() = _VoucherListLiveData

    /**
     * Only submitVoucher sets this, after a successful non-library redemption.
     */
    var voucher: VoucherResponse? = null

    /**
     * Injection here must come before any method call, because each method reads the lateinit
     * voucherRepository.
     */
    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    private val _agreeVoucherLiveData = MutableLiveData<Resource<*>>()
    val agreeVoucherLiveData: LiveData<Resource<*>> = _agreeVoucherLiveData

    /**
     * Returns the value of compositeDisposable.add for the new subscription. submitVoucher also
     * calls this to refresh the list after a redemption.
     */
    fun loadVouchers(): Boolean {
        return compositeDisposable.add(
            subscribeUsing(
                voucherRepository.getUsedVouchers(),
                _VoucherListLiveData
            )
        )
    }

    /**
     * The request runs on the io scheduler and is observed on main; its result goes to the live
     * data that agreeVoucher also uses.
     */
    fun register(code: String, name: String, nip: String, department: String) {
        compositeDisposable.add(
            subscribeUsing(
                voucherRepository.voucherService
                    .registerVoucher(code, name, nip, department)
                    .subscribeOnIo()
                    .observeOnMain(),
                _agreeVoucherLiveData
            )
        )
    }

    /**
     * If voucher is still null, the code and logo templates below send the text "null" rather than
     * leaving the values out.
     */
    fun agreeVoucher() {
        val context = voucherRepository.context
        // Opens the private "com.bravemex" preferences only when none are held yet.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // When the "white_label" key is missing this is null, and null is sent as the label.
        val whiteLabel = PrefsHelper.preferences!!.getString("white_label", null)

        // the default label is sent as no label
        compositeDisposable.add(
            subscribeUsing(
                voucherRepository.voucherService
                    .agreeVoucher(
                        "${voucher?.code}",
                        "${voucher?.logo}",
                        if (whiteLabel != "bravemex") whiteLabel else null
                    )
                    .subscribeOnIo()
                    .observeOnMain(),
                _agreeVoucherLiveData
            )
        )
    }

    fun submitVoucher(voucher: String) {
        compositeDisposable.add(
            subscribeUsing(
                voucherRepository.redeemVoucher(voucher),
                _SubmitVoucherLiveData,
                doOnSuccessEmitter = { resource ->
                    if (resource.status == ResourceStatus.SUCCESS) {
                        // The payload is cast only after status is SUCCESS; a null payload skips
                        // the follow-up.
                        val data = resource.data as VoucherResponse?

                        if (data != null) {

                            // Library vouchers neither reload the list nor replace voucher.
                            if (!data.isLibrary) {

                                // The list reload starts before voucher is replaced; both happen
                                // inside this success callback.
                                loadVouchers()

                                this.voucher = resource.data as VoucherResponse?

                            }
                        }

                    }

                }
            )
        )
    }

}
