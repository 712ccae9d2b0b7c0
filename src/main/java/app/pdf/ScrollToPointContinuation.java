package app.pdf;

import android.graphics.PointF;

/**
 * Coroutine block that applies point as the viewer's content size; it has no suspension point, so
 * invoke finishes the work before returning.
 */
public final class ScrollToPointContinuation extends E5.i_2 implements L5.e_2 {
    public final ZoomState viewer;
    public final PointF point;

    public ScrollToPointContinuation(ZoomState zoomState, PointF pointF, C5.d_2 completion) {
        super(2, completion);
        this.viewer = zoomState;
        this.point = pointF;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        return new ScrollToPointContinuation(this.viewer, this.point, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ScrollToPointContinuation continuationObj = (ScrollToPointContinuation) create((W5.C) coroutineScope, (C5.d_2) continuation);
        y5.A_2 unit = y5.A_2.a;
        continuationObj.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(result);
        PointF point = this.point;
        // x becomes width and y height, read when the block runs rather than when it was created.
        this.viewer.setContentSize(point.x, point.y);
        return y5.A_2.a;
    }
}
