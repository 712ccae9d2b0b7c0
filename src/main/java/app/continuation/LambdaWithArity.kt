/*
 * Suspend lambda base whose arity is fixed per instance at construction and whose context comes
 * from its completion.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaWithArity : InterceptableContinuation, FunctionBase<Any?> {
    public override val arity: Int

    public constructor(
        arity: Int,
        completion: Continuation<Any?>?,
    ) : super(completion) {
        this.arity = arity
    }

    /**
     * Unbound instances, with a null completion, print as a lambda signature.
     */
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
