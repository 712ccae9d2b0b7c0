/*
 * Loads the user's subscriptions and removes free ones, exposing each result as live data.
 * loadSubscription fetches the list into subscriptionLiveData. removeFreeSubscription runs the
 * delete call and writes its outcome to subscriptionRemovedLiveData, then starts loadSubscription
 * again so both streams update. Every subscription is added to compositeDisposable.
 */
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import di.InjectionProvider
import app.data.remote.SubscriptionRepository
import rx.RxUtils
import app.util2.Resource
import io.reactivex.Single
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class SubscriptionSettingViewModel : BaseViewModel() {
    private val _SubscriptionLiveData = MutableLiveData<Any>()

    val subscriptionLiveData: LiveData<Any> = _SubscriptionLiveData

    /**
     * Created lazily, on the first read of subscriptionRemovedLiveData or the first removal.
     */
    private val _SubscriptionRemovedLiveData by lazy { MutableLiveData<Any>() }

    val subscriptionRemovedLiveData: LiveData<Any> get() = _SubscriptionRemovedLiveData

    @Inject
    lateinit var subsciptionRepository: SubscriptionRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    fun loadSubscription() {
        // The repository's result is cast to Single<Resource<Any>> so it matches the type the live
        // data is cast to in the call below.
        val subscriptionsFlowable = subsciptionRepository.getSubscriptions() as Single<Resource<Any>>
        compositeDisposable.add(
            subscribeUsing(
                subscriptionsFlowable,
                _SubscriptionLiveData as MutableLiveData<Resource<Any>>
            )
        )
    }

    fun removeFreeSubscription(subscriptionType: Int) {
        // The delete request is subscribed on the IO scheduler and its result observed on the main
        // thread; toResource then wraps it as a Resource for the live data.
        val observable =
            RxUtils.observeOnMain(
                RxUtils.subscribeOnIo(
                    subsciptionRepository.subscriptionService.deleteSubscription(
                        subscriptionType
                    )
                )
            )

        // Reload the list once the removal has completed
        compositeDisposable.add(subscribeUsing(
            RxUtils.toResource(observable) as Single<Resource<Any>>, _SubscriptionRemovedLiveData as MutableLiveData<Resource<Any>>
        ) { loadSubscription() })
    }
}
