/*
 * Resume state for PageStore.load. invokeSuspend stores the resume value in result, sets the sign
 * bit of label and calls load on the stored page store with null and this object.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

import java.util.ArrayList;

public final class PageLoadContinuation extends InterceptableContinuation {
    public PageStore savedStore;
    public LoadEvent event;
    public ArrayList firstList;
    public ArrayList secondList;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public ArrayList thirdList;
    public boolean flag;
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;
    public Object result;
    public int label;
    public final PageStore store;

    /**
     * The caller's continuation goes to the base class, and only store is set here. Every other
     * field starts at its default of null, false or 0.
     */
    public PageLoadContinuation(PageStore pageStore, Continuation2 continuation) {
        super(continuation);
        this.store = pageStore;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.load(null, this);
    }
}
