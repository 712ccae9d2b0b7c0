/*
 * Fetches subscriptions from SubscriptionApi, passing the call through RxUtils.prepare and then
 * RxUtils.toResultResource to yield a Single of Resource.
 */
package app.data.remote

import app.util2.Resource
import io.reactivex.Single
import javax.inject.Inject
import rx.RxUtils
import subscription.SubscriptionApi

class SubscriptionRepository @Inject constructor(
    val subscriptionService: SubscriptionApi
) : RxUtils(0) {
    fun getSubscriptions(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(subscriptionService.getSubscription()))
}
