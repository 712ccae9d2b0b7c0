package app.pdf;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine block that publishes bitmap into a Compose MutableState, so readers of that state
 * recompose.
 */
public final class SetBitmapContinuation extends E5.i_2 implements L5.e_2 {

    public final Bitmap bitmap;
    public final MutableState bitmapState;

    public SetBitmapContinuation(Bitmap bitmap, MutableState mutableState, C5.d_2 completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.bitmapState = mutableState;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        return new SetBitmapContinuation(this.bitmap, this.bitmapState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetBitmapContinuation continuationObj = (SetBitmapContinuation) create((W5.C) coroutineScope, (C5.d_2) continuation);
        y5.A_2 unit = y5.A_2.a;
        continuationObj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(result);
        // No suspension precedes this, so invoke completes the assignment before it returns.
        this.bitmapState.setValue(this.bitmap);
        return y5.A_2.a;
    }
}
