/*
 * A three-argument suspend lambda with two behaviours, picked by kind. invoke checks its arguments
 * by casting them, builds a fresh instance of the same kind around the given continuation and runs
 * it at once. invokeSuspend only passes the resume value to throwOnFailure and finishes with Unit.
 */
package app.data.paging;

import coroutine.Continuation2;

import androidx.compose.ui.geometry.Offset;

import app.continuation.LambdaWithArity;
import flow.FlowCollector;
import gesture.GestureEvent;
import app.util.function.Callback3;

import coroutines.CoroutineHelpers;

import support.ViewBindings;

import lang.Unit;

public final class ErrorRecoverSuspend extends LambdaWithArity implements Callback3 {
    public final int kind;

    public ErrorRecoverSuspend(int arity, int kind, Continuation2 continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects (FlowCollector, Throwable, continuation), and any other kind expects
        // (GestureEvent, Offset, continuation). An argument of the wrong type throws
        // ClassCastException before the new lambda is made.
        switch (this.kind) {
            case 0: {
                FlowCollector collector = (FlowCollector) obj;
                Throwable thrown = (Throwable) obj2;
                Continuation2 continuation = (Continuation2) obj3;
                ErrorRecoverSuspend lambda = new ErrorRecoverSuspend(3, 0, continuation);
                Unit unit = Unit.INSTANCE;
                // The fresh lambda's return value is dropped, so invoke itself always returns
                // Unit.INSTANCE.
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // A null second argument throws NullPointerException at the Offset unboxing call
                // just below.
                GestureEvent event = (GestureEvent) obj;
                ((Offset) obj2).unbox_impl();
                Continuation2 continuation = (Continuation2) obj3;
                ErrorRecoverSuspend lambda = new ErrorRecoverSuspend(3, 1, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override // app.continuation.LambdaWithArity
    public final Object invokeSuspend(Object thrown) {
        int kind = this.kind;
        CoroutineHelpers.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 0:
                ViewBindings.throwOnFailure(thrown);
                return Unit.INSTANCE;
            default:
                ViewBindings.throwOnFailure(thrown);
                return Unit.INSTANCE;
        }
    }
}
