/*
 * Coroutine body that applies a captured PointF to a ZoomState by passing its x and y to
 * setContentSize. It has no suspension points, so a single invokeSuspend finishes it.
 */
package app.pdf;

import android.graphics.PointF;

public final class ScrollToPointContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ZoomState viewer;
    public final PointF point;

    public ScrollToPointContinuation(ZoomState zoomState, PointF pointF, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewer = zoomState;
        this.point = pointF;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies both captured values into a new instance bound to the given completion.
        return new ScrollToPointContinuation(this.viewer, this.point, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ScrollToPointContinuation continuationObj = (ScrollToPointContinuation) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body synchronously on the new instance and returns Unit rather than the body's
        // own result.
        continuationObj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before the viewer is touched.
        kotlin.ResultKt.throwOnFailure(result);
        PointF point = this.point;
        this.viewer.setContentSize(point.x, point.y);
        return kotlin.Unit.INSTANCE;
    }
}
