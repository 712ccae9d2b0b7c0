package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import di.InjectionProvider
import app.data.remote.SubscriptionRepository
import util.RxUtils
import com.bravemex.android.revamp.utils.base.BaseViewModel
import javax.inject.Inject

class SubscriptionSettingViewModel : BaseViewModel() {
    private val _SubscriptionLiveData = MutableLiveData<Any>()

    val subscriptionLiveData: LiveData<Any> = _SubscriptionLiveData

    /**
     * Lazy, so this LiveData is only created when first touched.
     */
    private val _SubscriptionRemovedLiveData by lazy { MutableLiveData<Any>() }

    val subscriptionRemovedLiveData: LiveData<Any> = _SubscriptionLiveData

    @Inject
    lateinit var subsciptionRepository: SubscriptionRepository

    init {
        InjectionProvider.getViewModelInjection().inject(this)
    }

    /**
     * Every call adds another subscription to compositeDisposable; earlier ones are kept, not
     * replaced.
     */
    fun loadSubscription() {
        val subscriptionsFlowable = subsciptionRepository.subscriptions
        compositeDisposable.add(
            subscribeUsing(
                subscriptionsFlowable,
                _SubscriptionLiveData
            )
        )
    }

    /**
     * The callback reloads through loadSubscription, which adds a fresh list subscription each
     * time a removal result arrives.
     */
    fun removeFreeSubscription(subscriptionType: Int) {
        val observable =
            RxUtils.applyMainScheduler(
                RxUtils.applyIoScheduler(
                    subsciptionRepository.subscriptionService.deleteSubscription(
                        subscriptionType
                    )
                )
            )

        // Reload the list once the removal has completed
        subscribeUsing(
            observable, _SubscriptionRemovedLiveData
        ) { loadSubscription() }
    }
}
