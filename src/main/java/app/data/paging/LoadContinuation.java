/*
 * State holder for the static Pager.load. invokeSuspend keeps the resume value in result, sets the
 * sign bit of label and re-enters Pager.load with the stored pager, null for both middle
 * arguments, and itself.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;
import lock.Mutex;

public final class LoadContinuation extends InterceptableContinuation {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public Mutex mutex;
    public Object result;
    public int label;
    public final Pager pager;

    public LoadContinuation(Pager pager, Continuation2 continuation) {
        super(continuation);
        this.pager = pager;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE keeps the low bits, so label 4 becomes Integer.MIN_VALUE +
        // 4.
        this.label |= Integer.MIN_VALUE;
        return Pager.load(this.pager, null, null, this);
    }
}
