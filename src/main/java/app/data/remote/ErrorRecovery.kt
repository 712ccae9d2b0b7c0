/*
 * Builds RxJava steps for a network call, with kind choosing the behaviour. Kinds 0 and 2 take a
 * Single, map its success value, and route any error into a new ErrorRecovery of kind 1 or 7.
 * Every other kind takes the Throwable, logs it under the class name of the held single, and emits
 * one ERROR Resource, so that error ends as a successful emission rather than a failure.
 */
package app.data.remote

import app.base.MappingFunction
import app.pdf.RxCallbackHandler
import app.util2.Resource
import app.util2.ResourceStatus
import errors.ErrorInfo
import app.mapper.ActionHandler
import io.reactivex.Single
import logging.Logger

@Suppress("UNCHECKED_CAST")
class ErrorRecovery(
    private val single: Single<*>,
    private val kind: Int = 0
) : (Any?) -> Single<Any> {
    /**
     * Casts value without checking it against kind, so a Throwable given to kind 0 or a Single
     * given to kind 1 throws ClassCastException. The cast to Single<Any> checks only the raw type.
     */
    override fun invoke(value: Any?): Single<Any> {
        return when (kind) {
            0 -> {
                value as Single<Any>
                value
                    .map(ResultMapper(RxCallbackHandler(11) as (Any) -> Any))
                    .onErrorResumeNext(ResultMapper(ErrorRecovery(single, 1)))
            }
            // This is the error path of kind 0. Calling message.toString() turns a missing message
            // into the text "null", unlike kind 3.
            1 -> {
                value as Throwable
                Logger.instance.error(
                    single.javaClass.name,
                    "---> prepareNetworkRequest: Error $value"
                )
                val error = ErrorInfo(value)
                val message = value.message.toString()
                Single.just<Any>(Resource(ResourceStatus.ERROR, null, error, message, true))
            }
            // Errors from this chain go to kind 7, which no branch names, so the else branch
            // handles them.
            2 -> {
                (value as Single<Any>)
                    .map(MappingFunction(ActionHandler(5), 2))
                    .onErrorResumeNext(ResultMapper(ErrorRecovery(single, 7)))
            }
            // Differs from kind 1 only in mapping a null message to an empty string and in passing
            // false as the last flag.
            3 -> {
                value as Throwable
                Logger.instance.error(single.javaClass.name, "---> prepareNetworkRequest: Error $value")
                val error = ErrorInfo(value)
                Single.just<Any>(
                    Resource(
                        ResourceStatus.ERROR,
                        null,
                        error,
                        value.message ?: "",
                        false
                    )
                )
            }
            // Kinds 4, 5 and 6 and the else branch all build the same Resource, with an empty
            // message and true as the last flag.
            4 -> {
                value as Throwable
                Logger.instance.error(single.javaClass.name, "---> prepareNetworkRequest: Error $value")
                val error = ErrorInfo(value)
                Single.just<Any>(Resource(ResourceStatus.ERROR, null, error, "", true))
            }
            5 -> {
                value as Throwable
                Logger.instance.error(single.javaClass.name, "---> prepareNetworkRequest: Error $value")
                val error = ErrorInfo(value)
                Single.just<Any>(Resource(ResourceStatus.ERROR, null, error, "", true))
            }
            6 -> {
                value as Throwable
                Logger.instance.error(single.javaClass.name, "---> prepareNetworkRequest: Error $value")
                val error = ErrorInfo(value)
                Single.just<Any>(Resource(ResourceStatus.ERROR, null, error, "", true))
            }
            else -> {
                value as Throwable
                Logger.instance.error(single.javaClass.name, "---> prepareNetworkRequest: Error $value")
                val error = ErrorInfo(value)
                Single.just<Any>(Resource(ResourceStatus.ERROR, null, error, "", true))
            }
        }
    }
}
