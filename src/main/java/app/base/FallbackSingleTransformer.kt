/*
 * Wraps a Single so that its value is mapped through a result handler and any error is replaced by
 * a recovery built on fallbackSource. kind picks the handler numbers. For example, kind 1 maps
 * with ActionHandler(3) inside ResultMapper 28 and recovers with ErrorRecovery(fallbackSource, 5)
 * inside ResultMapper 29.
 */
package app.base

import app.data.remote.ErrorRecovery
import app.data.remote.ResultMapper
import app.mapper.ActionHandler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function

class FallbackSingleTransformer(private val fallbackSource: Single<*>, val kind: Int) :
    SingleTransformer<Any, Any> {
    /**
     * Kinds other than 0, 1 and 2 use MappingFunction instead. Its kind 0 casts the mapped value
     * to a Resource, and its kind 1 casts the recovery to the SingleSource that onErrorResumeNext
     * expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Single<Any>): SingleSource<Any> = when (this.kind) {
        0 -> upstream.map(
            ResultMapper(
                ActionHandler(2),
                26
            )
        )
            .onErrorResumeNext(
                ResultMapper(
                    ErrorRecovery(
                        fallbackSource,
                        4
                    ), 27
                )
            )

        1 -> upstream.map(
            ResultMapper(
                ActionHandler(3),
                28
            )
        )
            .onErrorResumeNext(
                ResultMapper(
                    ErrorRecovery(
                        fallbackSource,
                        5
                    ), 29
                )
            )

        2 -> upstream.map(
            ResultMapper(
                ActionHandler(1),
                24
            )
        )
            .onErrorResumeNext(
                ResultMapper(
                    ErrorRecovery(
                        fallbackSource,
                        3
                    ), 25
                )
            )

        else -> upstream.map(MappingFunction(ActionHandler(4), 0))
            .onErrorResumeNext(
                MappingFunction(ErrorRecovery(fallbackSource, 6), 1) as Function<Throwable, SingleSource<Any>>
            )
    }
}
