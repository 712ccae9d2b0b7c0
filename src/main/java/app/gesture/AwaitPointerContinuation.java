/*
 * Continuation object that keeps the state of a suspended pointer-await call. When resumed, it
 * stores the incoming value in label, sets the sign bit of result and calls f0.e_2.b again with a
 * null scope.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class AwaitPointerContinuation extends E5.c_2 {
    public Object label;
    public AwaitPointerEventScope scope;
    public int result;

    public AwaitPointerContinuation(C5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        this.result |= Integer.MIN_VALUE;
        return f0.e_2.b((AwaitPointerEventScope) null, this);
    }
}
