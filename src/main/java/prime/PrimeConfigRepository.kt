/*
 * Fetches prime data for the fixed "bravemex" label from PrimeApi. Each request subscribes on the
 * IO scheduler and delivers its result on the main thread. Only getConfig adds side effects: a
 * success runs PrimeConfigSaver type 0, and an error runs its type 1.
 */
package prime

import android.content.Context
import prime.api.PrimeApi
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.android.revamp.model.PrimeMemberStatus
import io.reactivex.Single
import javax.inject.Inject
import app.pdf.CallbackConsumer
import app.util2.Resource
import rx.RxUtils

class PrimeConfigRepository @Inject constructor(
    val context: Context,
    val primeApi: PrimeApi,
) : RxUtils(0), PrimeRepository {

    override fun getConfig(): Single<Resource<PrimeConfig>> =
        primeApi.getPrimeConfig("bravemex")
            .subscribeOnIo()
            .observeOnMain()
            .doOnSuccess(CallbackConsumer(PrimeConfigSaver(this, 0), 14))
            .doOnError(CallbackConsumer(PrimeConfigSaver(this, 1), 15))

    override fun getMemberStatus(): Single<Resource<PrimeMemberStatus>> =
        primeApi.getPrimeMemberStatus("bravemex")
            .subscribeOnIo()
            .observeOnMain()

    override fun getSplashScreen(): Single<Resource<Any>> =
        primeApi.getPrimeSplashScreen("bravemex")
            .subscribeOnIo()
            .observeOnMain()

    override fun getWelcome(): Single<Resource<Any>> =
        primeApi.getPrimeWelcome("bravemex")
            .subscribeOnIo()
            .observeOnMain()
}
