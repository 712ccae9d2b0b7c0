/*
 * Continuation for the owning d_2 handler's a method; it keeps a saved handler, the resumed value
 * and a flag word.
 */
package app.gesture;

import app.gesture.d_2;

public final class HandlerContinuation extends E5.c_2 {
    public d_2 savedHandler;
    public Object label;
    public final d_2 owner;
    public int result;

    public HandlerContinuation(d_2 pointerHandler, C5.d_2 continuation) {
        super(continuation);
        this.owner = pointerHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        this.result |= Integer.MIN_VALUE;
        // Resuming re-enters owner.a with this object, which carries the stored value and the set
        // sign bit.
        return this.owner.a(this);
    }
}
