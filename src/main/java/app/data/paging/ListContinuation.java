/*
 * Records where a suspended PageStore.loadList call stands. invokeSuspend saves the resume value
 * in result, sets the sign bit of label and calls loadList on the stored page store with null and
 * this object, returning loadList's result.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

import java.util.List;

public final class ListContinuation extends InterceptableContinuation {
    public PageStore savedStore;
    public ListEvent event;
    public List items;
    public Object item;
    public int firstIndex;
    public int secondIndex;
    public Object result;
    public int label;
    public final PageStore store;

    public ListContinuation(PageStore pageStore, Continuation2 continuation) {
        super(continuation);
        this.store = pageStore;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.loadList(null, this);
    }
}
