/*
 * Holds the suspended state of w_2.a, with the AwaitPointerEventScope kept in owner. On resume it
 * saves the value in label, sets the sign bit of result and re-enters w_2.a with a null scope.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import app.gesture.w_2;

public final class FirstDownContinuation extends E5.c_2 {
    public Object label;
    public AwaitPointerEventScope owner;
    public int result;

    public FirstDownContinuation(C5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        this.result |= Integer.MIN_VALUE;
        return w_2.a((AwaitPointerEventScope) null, this);
    }
}
