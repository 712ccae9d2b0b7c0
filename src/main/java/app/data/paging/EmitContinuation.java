/*
 * Keeps the state of a suspended Collector.emit call on the collector given at construction.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

public final class EmitContinuation extends InterceptableContinuation {
    public Object result;
    public int label;
    public final Collector collector;

    public EmitContinuation(Collector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in and the lower bits stay, so label 1 becomes Integer.MIN_VALUE +
        // 1. result is already set by the time emit receives this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
