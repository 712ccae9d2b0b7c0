/*
 * Runs the app's startup checks: three Rx requests (prime config, splash screen and, for logged-in
 * members, an FCM token upload) each publish a Resource into their own LiveData, and each starts
 * as LOADING. everythingDone combines the three as flows and reports finished once none is
 * LOADING, along with login and library flags read from the config.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.android.revamp.utils.base.BaseViewModel
import com.bravemex.util.MyMember
import di.InjectionProvider
import errors.ErrorInfo
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import prime.PrimeRepository
import prime.PrimeConfigRepository as PrimeRepositoryImpl
import app.data.remote.AppInfoSource
import app.data.remote.MemberRepository
import app.util2.Resource
import app.util2.ResourceStatus
import rx.applySchedulers
import rx.toResource

class AppPrimeViewModel : BaseViewModel() {

    /**
     * Snapshot sent to observers; isNotRegistered and isRegistered both need isLogin and differ
     * only on isLibrary.
     */
    data class DoneFetching(val doneFetching: Boolean, val isLogin: Boolean, val isLibrary: Boolean) {
        val isNotRegistered: Boolean
            get() = isLogin && !isLibrary
        val isRegistered: Boolean
            get() = isLogin && isLibrary
    }

    @Inject lateinit var configRepository: AppInfoSource
    @Inject lateinit var primeRepository: PrimeRepository
    @Inject lateinit var accountRepository: MemberRepository

    private val _splash = MutableLiveData<Resource<Any>>(Resource(ResourceStatus.LOADING, null, null))
    val splash: LiveData<Resource<Any>> = _splash

    /**
     * Starting as LOADING keeps everythingDone from reporting finished before this request
     * settles.
     */
    private val _doneFetching = MutableLiveData<Resource<PrimeConfig>>(Resource(ResourceStatus.LOADING, null, null))
    private val _doneSendMessagingToken = MutableLiveData<Resource<Any>>(Resource(ResourceStatus.LOADING, null, null))
    /**
     * Recomputed whenever any source emits; for example, config SUCCESS, splash ERROR and token
     * LOADING give isFinished false, since only LOADING counts as unfinished.
     */
    val everythingDone: LiveData<DoneFetching> = combine(
        _doneFetching.asFlow(),
        (splash as MutableLiveData<Resource<Any>>).asFlow(),
        _doneSendMessagingToken.asFlow()
    ) { doneFetching, splash, doneSendMessagingToken ->
        val isFinished = doneFetching.status != ResourceStatus.LOADING &&
                splash.status != ResourceStatus.LOADING &&
                doneSendMessagingToken.status != ResourceStatus.LOADING
        // If the config fetch failed and data is null, isLogin becomes false, and isLibrary does
        // the same.
        val isLogin = doneFetching.data?.isLoggedIn == true

        val isLibrary = doneFetching.data?.isLibrary == true

        // Completion is reported once; later emissions carry doneFetching = false
        if (isDone && isFinished) {
            DoneFetching(false, isLogin, isLibrary)
        } else {
            isDone = isFinished
            DoneFetching(isFinished, isLogin, isLibrary)
        }
    }.asLiveData()

    /**
     * Written by the combine lambda; once it is true, a repeated finished emission reports
     * doneFetching as false.
     */
    var isDone = false

    init {
        // This must run first, because the subscriptions below read the lateinit repositories.
        InjectionProvider.getViewModelInjection().inject(this)
        compositeDisposable.add(
            subscribeUsing(
                (primeRepository as PrimeRepositoryImpl).getConfig(),
                _doneFetching
            ) { }
        )

        compositeDisposable.add(
            subscribeUsing(
                (primeRepository as PrimeRepositoryImpl).getSplashScreen(),
                splash as MutableLiveData<Resource<Any>>
            )
        )

        // A member who is not logged in skips the token step with an ERROR resource, so
        // everythingDone can still leave LOADING.
        val flow: Single<Resource<Any>> = if (MyMember.isLoggedIn()) {
            Single.create<String> { emitter ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
                    val result: String? = if (token.isSuccessful) token.result else null
                    // A failed token task becomes an empty string, which the flatMap turns into
                    // the same ERROR resource instead of calling updateFcmToken.
                    emitter.onSuccess(result ?: "")
                }
            }.flatMap<Resource<Any>> { result ->
                if (result.isNotEmpty()) {
                    accountRepository.memberService.updateFcmToken(result).toResource().applySchedulers()
                } else {
                    Single.just(Resource(ResourceStatus.ERROR, null, ErrorInfo(""), "", true))
                }
            }
        } else {
            Single.just(Resource(ResourceStatus.ERROR, null, ErrorInfo(""), "", true))
        }

        compositeDisposable.add(
            subscribeUsing(
                flow,
                _doneSendMessagingToken
            )
        )
    }
}
