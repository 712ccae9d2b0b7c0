/*
 * Saved state of a Pager.refresh call on the pager given at construction. invokeSuspend stores the
 * resume value and passes this same object back to refresh, returning whatever refresh returns.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import lock.Mutex;

public final class RefreshContinuation extends InterceptableContinuation {
    public Object first;
    public Object second;
    public Object third;
    public Mutex mutex;
    public Object result;
    public int label;
    public final Pager pager;

    public RefreshContinuation(Pager pager, Continuation2 continuation) {
        super(continuation);
        this.pager = pager;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.pager.refresh(this);
    }
}
