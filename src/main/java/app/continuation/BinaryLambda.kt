/*
 * Base for two-argument restricted suspend lambdas that report a fixed arity and print as a lambda
 * when unbound.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Restricted suspending lambda with a fixed arity of two.
 */
public abstract class BinaryLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {
    public override val arity: Int = 2

    /**
     * With no completion, renders the lambda's signature; otherwise defers to the continuation's
     * own text.
     */
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
