/*
 * Drives the email verification screen. The screen sends VerifyEmailEvent values to onEvent, which
 * passes each one to a private handler. InitData stores the email and the account flow, which
 * resend and verify then send to the member service. Code input toggles button state, and resend
 * and verify results reach their own live data.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.AccountFlow
import app.data.remote.MemberRepository
import di.InjectionProvider
import app.util2.Resource
import rx.RxUtils
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class VerifyEmailViewModel : BaseViewModel() {
    @Inject
    lateinit var accountRepository: MemberRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Both email and flag are set only by InitData; resend or verify before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String
    private lateinit var flag: AccountFlow

    private val _verifyEmailLiveData = MutableLiveData<Any>()
    val verifyEmailLiveData: LiveData<Any> = _verifyEmailLiveData

    private val _resendLiveData = MutableLiveData<Any>()
    val resendLiveData: LiveData<Any> = _resendLiveData

    private val _enableButtonLiveData = MutableLiveData<Boolean>()
    val enableButtonLiveData: LiveData<Boolean> = _enableButtonLiveData

    /**
     * The when covers every subclass of the sealed class; Resend is a singleton object, so it is
     * matched by equality rather than by type.
     */
    fun onEvent(event: VerifyEmailEvent) {
        when (event) {
            is VerifyEmailEvent.CheckCodeInput -> checkCodeInput(event.code)
            is VerifyEmailEvent.InitData -> initData(event.email, event.flag)
            VerifyEmailEvent.Resend -> resend()
            is VerifyEmailEvent.Verify -> verify(event.code)
        }
    }

    private fun checkCodeInput(code: String) {
        // Enables the button at six or more characters: "12345" gives false, "123456" and
        // "1234567" give true.
        _enableButtonLiveData.postValue(code.length >= 6)
    }

    private fun initData(inputEmail: String, inputFlag: Int) {
        email = inputEmail
        // 1 maps to REGISTER, 2 to FORGOT_PASSWORD, and any other value, such as 0 or 3, to
        // UPDATE.
        flag = if (inputFlag == 1) AccountFlow.REGISTER
        else if (inputFlag == 2) AccountFlow.FORGOT_PASSWORD
        else AccountFlow.UPDATE
    }

    private fun resend() {
        val resendObservable =
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any?>(accountRepository.memberService.sendVerificationCode(email, flag.flag).retry(1))
            )
        compositeDisposable.add(subscribeUsing(resendObservable, _resendLiveData as MutableLiveData<Resource<Any?>>))
    }

    private fun verify(code: String) {
        val verifyObservable =
            RxUtils.applySchedulers(
                RxUtils.handleApiResponse<Any?>(accountRepository.memberService.verifyCode(flag.flag, email, code).retry(1))
            )
        compositeDisposable.add(subscribeUsing(verifyObservable, _verifyEmailLiveData as MutableLiveData<Resource<Any?>>))
    }
}
