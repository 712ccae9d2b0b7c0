/*
 * Suspend lambda of arity two tied to a d_2 handler. Its run calls h(null) on the handler's b
 * field and ends with unit, as the other handler lambdas do.
 */
package app.gesture;

import W5.C;

import app.gesture.d_2;

import y5.A_2;

public final class RetryLambda extends E5.i_2 implements L5.e_2 {
    public final d_2 owner;

    public RetryLambda(d_2 pointerHandler, C5.d_2 continuation) {
        super(2, continuation);
        this.owner = pointerHandler;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        return new RetryLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Wrong argument types fail at the casts. Otherwise a fresh instance sharing the owner
        // runs straight away.
        RetryLambda retryLambda = (RetryLambda) create((C) obj, (C5.d_2) obj2);
        A_2 unit = A_2.a;
        retryLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(obj);
        this.owner.b.h(null);
        return A_2.a;
    }
}
