/*
 * A coroutine body that does no work: resuming it rethrows a failed result and otherwise completes
 * with Unit. Invoking it builds a fresh instance bound to the given continuation.
 */
package app.selrodex.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ZineSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope, so any other type throws ClassCastException; create
        // then ignores it, and a new instance runs rather than this one.
        return ((ZineSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        return new ZineSuspendLambda(2, continuation);
    }

    public ZineSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
