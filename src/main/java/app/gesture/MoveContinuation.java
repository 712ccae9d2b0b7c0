/*
 * Saves the suspended state of w_2.d, namely the AwaitPointerEventScope in scope and the
 * PointerEventPass in result. On resume it stores the value in label, sets the sign bit of value
 * and calls w_2.d again.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import app.gesture.w_2;

public final class MoveContinuation extends E5.c_2 {
    public Object label;
    public PointerEventPass result;
    public AwaitPointerEventScope scope;
    public int value;

    public MoveContinuation(C5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        this.value |= Integer.MIN_VALUE;
        // Both arguments are null, so the scope and pass needed after resuming can only come from
        // the fields stored here.
        return w_2.d((AwaitPointerEventScope) null, (PointerEventPass) null, this);
    }
}
