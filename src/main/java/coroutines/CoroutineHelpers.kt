/*
 * Wraps suspend lambdas that take one receiver in continuations and starts them directly. The
 * wrapper chosen depends on whether the completion's context is EmptyCoroutineContext.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.continuation.SuspendLambdaBase
import app.continuation.InterceptableContinuation

internal val COROUTINE_SUSPENDED: Any get() = CoroutineSingletons.COROUTINE_SUSPENDED

/**
 * A SuspendLambdaBase builds its own continuation through create; any other lambda is wrapped.
 */
internal fun (suspend (Any?) -> Any?).createContinuation(
    completion: Continuation<Any?>,
    receiver: Any?
): Continuation<Any?> = if (this is SuspendLambdaBase) create(receiver, completion)
else (completion.context.let { context ->
    if (context === EmptyCoroutineContext) ContinuationWithoutContext(completion, this, receiver)
    else ContextualContinuation(completion, context, this, receiver)
})

/**
 * Defers to intercepted() only for an InterceptableContinuation; anything else comes back
 * unchanged.
 */
internal fun Continuation<Any?>.interceptContinuation(): Continuation<Any?> =
    ((this as? InterceptableContinuation)?.intercepted() ?: this)

internal fun (suspend (Any?) -> Any?).startCoroutine(
    completion: Continuation<Any?>, receiver: Any?
): Any? {
    val context = completion.context
    val continuation = if (context === EmptyCoroutineContext) RestrictedContinuation(completion)
    else ContextualRestrictedContinuation(context, completion)
    // Calls the suspend block directly, passing the wrapping continuation explicitly.
    @Suppress("UNCHECKED_CAST")
    return (this as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, continuation)
}
