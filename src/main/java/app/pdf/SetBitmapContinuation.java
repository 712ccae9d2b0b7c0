/*
 * Coroutine body that stores a captured Bitmap into a Compose MutableState, which schedules
 * recomposition of any composable reading that state. It finishes in one invokeSuspend since it
 * never suspends.
 */
package app.pdf;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

public final class SetBitmapContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Bitmap bitmap;
    public final MutableState bitmapState;

    public SetBitmapContinuation(Bitmap bitmap, MutableState mutableState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.bitmapState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each new instance keeps the same bitmap and state but reports to the new completion.
        return new SetBitmapContinuation(this.bitmap, this.bitmapState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetBitmapContinuation continuationObj = (SetBitmapContinuation) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body right away on the fresh instance and returns Unit to the caller.
        continuationObj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so the state is left unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        this.bitmapState.setValue(this.bitmap);
        return kotlin.Unit.INSTANCE;
    }
}
