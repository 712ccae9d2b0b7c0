/*
 * Holds a suspended PagingSource.emitPage call. invokeSuspend saves the resume value, sets the
 * sign bit of label and calls emitPage on the stored source with null and this object.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import lock.Mutex;

import paged.PagedValue;

public final class SourceEmitContinuation extends InterceptableContinuation {
    public PagingSource savedSource;
    public PagedValue value;
    public Mutex mutex;
    public Object result;
    public int label;
    public final PagingSource source;

    public SourceEmitContinuation(PagingSource pagingSource, Continuation2 continuation) {
        super(continuation);
        this.source = pagingSource;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label are kept, so 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.source.emitPage(null, this);
    }
}
