/*
 * Fetches distribution and receiver data from VentureApi, each passed through RxUtils.prepare and
 * then toResultResource. The api property hands callers the same injected service for requests not
 * wrapped here.
 */
package app.data.remote

import app.util2.Resource
import io.reactivex.Single
import javax.inject.Inject
import rx.RxUtils
import app.venture.api.VentureApi

class VentureRepository @Inject constructor(
    private val ventureService: VentureApi
) : RxUtils(0) {
    val api: VentureApi get() = ventureService

    fun getDistribution(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(ventureService.getDistribution()))

    fun getReceiver(): Single<Resource<*>> =
        RxUtils.toResultResource(RxUtils.prepare(ventureService.getReceiver()))
}
