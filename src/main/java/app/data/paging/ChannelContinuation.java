/*
 * Holds the state of a suspended Pager.fetch call for the pager given at construction. On resume,
 * invokeSuspend hands this same object back to fetch and returns what fetch returns.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import lock.Mutex;

public final class ChannelContinuation extends InterceptableContinuation {
    public Pager savedPager;
    public PagerState state;
    public Mutex mutex;
    public Object result;
    public int label;
    public final Pager pager;

    public ChannelContinuation(Pager pager, Continuation2 continuation) {
        super(continuation);
        this.pager = pager;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the lower bits stay, so label 2 becomes Integer.MIN_VALUE +
        // 2.
        this.label |= Integer.MIN_VALUE;
        return this.pager.fetch(this);
    }
}
