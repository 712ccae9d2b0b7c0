package app.pdf;

import androidx.compose.ui.geometry.Offset;

/**
 * Handles one combined gesture: obj is the zoom centre, obj2 the pan delta and obj3 the zoom
 * factor.
 */
public final class TransformGestureHandler implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, kotlin.Unit> {
    public final ZoomState zoomState;

    public TransformGestureHandler(ZoomState zoomState) {
        this.zoomState = zoomState;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset offset = (Offset) obj;
        Offset offset2 = (Offset) obj2;
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        ZoomState zoomState = this.zoomState;
        // A factor of exactly 1 means no pinch. Otherwise the factor multiplies the current scale
        // about the centre, e.g. 2.0 × 1.1 gives 2.2.
        if (!(floatValue == 1.0f)) {
            zoomState.zoomAt(floatValue * zoomState.getScale(), ComposeValues.x(offset), ComposeValues.y(offset));
        }
        // The pan check runs after the zoom and sees the new scale. A pinch back to minimum in the
        // same event drops its pan.
        boolean isPanned = offset2 == null || !ComposeValues.isZero(offset2);
        // Panning only applies while zoomed in
        if (isPanned && zoomState.getScale() > zoomState.getMinScale() * 1.01f) {
            zoomState.pan(ComposeValues.x(offset2), ComposeValues.y(offset2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
