/*
 * Carries a suspended StateOwner.collectState call. invokeSuspend records the resume value, sets
 * the sign bit of label and calls the static collectState with the stored owner, null and this
 * object, returning its result.
 */
package app.data.paging;

import coroutine.Continuation2;

import app.continuation.InterceptableContinuation;

public final class OwnerContinuation extends InterceptableContinuation {
    public StateOwner savedOwner;
    public StateHolder savedState;
    public Object result;
    public int label;
    public final StateOwner owner;

    public OwnerContinuation(StateOwner stateOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override // app.continuation.InterceptableContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StateOwner.collectState(this.owner, null, this);
    }
}
