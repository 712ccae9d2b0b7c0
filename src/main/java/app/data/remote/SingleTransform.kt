package app.data.remote

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Adapts a Kotlin function to RxJava's [SingleTransformer] interface.
 */
class SingleTransform<T : Any, R : Any>(
    private val function: (Single<T>) -> SingleSource<R>
) : SingleTransformer<T, R> {
    /**
     * Called through Single.compose, so function gets the upstream Single and returns its
     * replacement source.
     */
    override fun apply(single: Single<T>): SingleSource<R> {
        return function(single)
    }
}
