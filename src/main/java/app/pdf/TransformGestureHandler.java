package app.pdf;

import androidx.compose.ui.geometry.Offset;

/**
 * Handles one combined gesture: obj is the zoom centre, obj2 the pan delta and obj3 the zoom
 * factor.
 */
public final class TransformGestureHandler implements L5.g_2 {
    public final ZoomState zoomState;

    public TransformGestureHandler(ZoomState zoomState) {
        this.zoomState = zoomState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset offset = (Offset) obj;
        Offset offset2 = (Offset) obj2;
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        ZoomState zoomState = this.zoomState;
        // A factor of exactly 1 means no pinch. Otherwise the factor multiplies the current scale
        // about the centre, e.g. 2.0 × 1.1 gives 2.2.
        if (!(floatValue == 1.0f)) {
            zoomState.zoomAt(floatValue * zoomState.getScale(), Offset.getX_impl(offset.unbox_impl()), Offset.getY_impl(offset.unbox_impl()));
        }
        // The pan check runs after the zoom and sees the new scale. A pinch back to minimum in the
        // same event drops its pan.
        long zero = Offset.Companion.getZero_F1C5BW0();
        boolean isPanned = offset2 == null || !Offset.equals_impl0(offset2.unbox_impl(), zero);
        // Panning only applies while zoomed in
        if (isPanned && zoomState.getScale() > zoomState.getMinScale() * 1.01f) {
            zoomState.pan(Offset.getX_impl(offset2.unbox_impl()), Offset.getY_impl(offset2.unbox_impl()));
        }
        return y5.A_2.a;
    }
}
