package app.data.remote

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava's [Function] interface.
 */
class ResultMapper<T : Any, R : Any>(
    private val mapper: (T) -> R
) : Function<T, R> {
    /** kind names the chain that built this mapper; mapper alone decides the result. */
    constructor(mapper: (T) -> R, kind: Int) : this(mapper)

    /**
     * Each element goes to mapper as is; exceptions thrown by mapper reach the Rx stream as
     * errors.
     */
    override fun apply(t: T): R {
        return mapper(t)
    }
}
