/*
 * Continuation for UiStateCollector.collectFlow. invokeSuspend records the resume value, sets the
 * sign bit of label and calls collectFlow on the stored collector with null and this object,
 * returning its result.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import app.alvinor.member.UiStateCollector;

public final class SignalContinuation extends InterceptableContinuation {
    public Object result;
    public int label;
    public final UiStateCollector collector;

    public SignalContinuation(UiStateCollector uiStateCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = uiStateCollector;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectFlow(null, this);
    }
}
