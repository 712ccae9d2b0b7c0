/*
 * Resume state for EmitDelegate.emit. invokeSuspend stores the resume value in result, then
 * re-enters emit on the stored delegate, passing null as the first argument and this object as the
 * continuation.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

public final class DelegatingEmitContinuation extends InterceptableContinuation {
    public Object result;
    public int label;
    public final EmitDelegate delegate;

    public DelegatingEmitContinuation(EmitDelegate emitDelegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = emitDelegate;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
