package rx

import api.ApiNewResponse
import api.ApiResponse
import app.util2.Resource
import io.reactivex.Single

// RxUtils's scheduler steps for the code outside a repository (the view models import them here).
private val steps = RxUtils(0)

fun <T> Single<T>.subscribeOnIo(): Single<T> = RxUtils.subscribeOnIo(this)

@JvmName("subscribeResponseOnIo")
fun <T> Single<out ApiResponse<out T>>.subscribeOnIo(): Single<Resource<T>> =
    with(steps) { this@subscribeOnIo.subscribeOnIo() }

fun <T> Single<T>.observeOnMain(): Single<T> = RxUtils.observeOnMain(this)

@JvmName("observeResponseOnMain")
fun <T> Single<out ApiNewResponse<out T>>.observeOnMain(): Single<Resource<T>> =
    with(steps) { this@observeOnMain.observeOnMain() }

/** The reply as a Resource of its data, or ERROR with the server's message. */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.toResource(): Single<Resource<Any>> = RxUtils.toResource(this) as Single<Resource<Any>>

/** The default steps of a request: made on the IO scheduler, answered on the main thread. */
fun <T> Single<T>.applyDefault(): Single<T> = RxUtils.applySchedulers(this)
