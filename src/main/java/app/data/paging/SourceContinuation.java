/*
 * Suspension record for PagingSource.load. invokeSuspend saves the resume value in result, ORs the
 * sign bit into label and calls load on the stored source with this object, returning its result.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import lock.Mutex;

public final class SourceContinuation extends InterceptableContinuation {
    public PagingSource savedSource;
    public Mutex mutex;
    public Object result;
    public int label;
    public final PagingSource source;

    public SourceContinuation(PagingSource pagingSource, Continuation2 continuation) {
        super(continuation);
        this.source = pagingSource;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(this);
    }
}
