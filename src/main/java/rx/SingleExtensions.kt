package rx

import app.util2.Resource
import io.reactivex.Single

/** Made on the IO scheduler. */
fun <T> Single<T>.subscribeOnIo(): Single<T> = RxUtils.subscribeOnIo(this)

/** Answered on the main thread. */
fun <T> Single<T>.observeOnMain(): Single<T> = RxUtils.observeOnMain(this)

/** The reply as a Resource of its data, or ERROR with the server's message. */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.toResource(): Single<Resource<Any>> = RxUtils.toResource(this) as Single<Resource<Any>>
