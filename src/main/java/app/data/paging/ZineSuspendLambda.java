/*
 * A three-argument suspend lambda bound to one Zine. invoke makes a fresh copy around the third
 * argument, records the first argument in pending and runs the copy at once.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.LambdaWithArity;
import app.util.function.Callback3;

import com.bravemex.android.revamp.entity.Zine;

import coroutines.CoroutineHelpers;

import support.ViewBindings;

import lang.Unit;

public final class ZineSuspendLambda extends LambdaWithArity implements Callback3 {
    public Object pending;
    public final Object zine;

    public ZineSuspendLambda(Zine zine, Continuation2 continuation) {
        super(3, continuation);
        this.zine = zine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ZineSuspendLambda zineSuspendLambda = new ZineSuspendLambda((Zine) this.zine, (Continuation2) obj3);
        zineSuspendLambda.pending = obj;
        return zineSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.LambdaWithArity
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.getCOROUTINE_SUSPENDED();
        ViewBindings.throwOnFailure(obj);
        // Once throwOnFailure returns, a non-null pending gives null and a null one gives the
        // zine. For example, invoke(null, x, c) returns the stored Zine.
        if (this.pending != null) {
            return null;
        }
        return this.zine;
    }
}
