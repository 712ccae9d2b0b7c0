/*
 * Keeps the suspended state of w_2.b, namely its scope, boolean flag and PointerEventPass, in
 * eventScope, label and result.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import app.gesture.w_2;

public final class PassContinuation extends E5.c_2 {
    public AwaitPointerEventScope eventScope;
    public boolean label;
    public PointerEventPass result;
    public Object owner;
    public int scope;

    public PassContinuation(C5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        this.scope |= Integer.MIN_VALUE;
        // Before re-entering w_2.b with null arguments, the resumed value goes in owner and the
        // sign bit is set in scope.
        return w_2.b((AwaitPointerEventScope) null, false, (PointerEventPass) null, this);
    }
}
