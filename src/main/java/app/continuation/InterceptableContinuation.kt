/*
 * Caches the interceptor-wrapped form of this continuation and hands it back to the interceptor on
 * release.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class for [Continuation] implementations that provides intercepting
 * continuations to resumeWith that implement some [ContinuationInterceptor].
 */
public abstract class InterceptableContinuation(
    private val _context: CoroutineContext?,
    completion: Continuation<Any?>?
) : BaseContinuation(completion) {
    /**
     * Constructor for continuations that use interceptors based on their completions.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    /**
     * Throws when the context is null, for example when the secondary constructor receives a null
     * completion.
     */
    public override val context: CoroutineContext get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Wraps this once via the context's interceptor, or uses this itself when no interceptor
     * exists, then caches the result.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this@InterceptableContinuation)
                ?: this@InterceptableContinuation)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a real wrapper is released; the !! relies on the interceptor that made it still
        // being in the context.
        if (intercepted != null && intercepted !== this@InterceptableContinuation) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Later intercepted() calls then return this marker rather than wrapping again.
        this.intercepted = CompletedContinuation
    }
}
