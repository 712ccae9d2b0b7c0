package app.selrodex.ui;

import W5.C;

import y5.A_2;

public final class ZineSuspendLambda extends E5.i_2 implements L5.e_2 {
    @Override
    public final Object invokeSuspend(Object result) {
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(result);
        return A_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke makes a new instance through create and runs it with A_2.a, so no state
        // carries over between calls.
        return ((ZineSuspendLambda) create((C) scope, (C5.d_2) continuation)).invokeSuspend(A_2.a);
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 continuation) {
        // value is ignored; the arity of 2 matches the two-argument invoke.
        return new ZineSuspendLambda(2, continuation);
    }

    public ZineSuspendLambda(int arity, C5.d_2 continuation) {
        super(arity, continuation);
    }
}
