/*
 * Continuation state for PageStore.collect. invokeSuspend saves the resume value in result, sets
 * the sign bit of label and calls collect on the stored store with null and this object.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

public final class StateContinuation extends InterceptableContinuation {
    public PageStore savedStore;
    public Object result;
    public int label;
    public final PageStore store;

    public StateContinuation(PageStore pageStore, Continuation2 continuation) {
        super(continuation);
        this.store = pageStore;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.collect(null, this);
    }
}
