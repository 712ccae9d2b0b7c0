package app.pdf;

import androidx.compose.ui.geometry.Offset;

/**
 * Handles one combined gesture: centroid is the zoom centre, pan the pan delta and zoom the zoom
 * factor.
 */
public final class TransformGestureHandler implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, kotlin.Unit> {
    public final ZoomState zoomState;

    public TransformGestureHandler(ZoomState zoomState) {
        this.zoomState = zoomState;
    }

    @Override
    public final kotlin.Unit invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        Offset centroidOffset = (Offset) centroid;
        Offset panOffset = (Offset) pan;
        float zoomFactor = ((Float) zoom).floatValue();
        ((Float) rotation).floatValue();
        ZoomState zoomState = this.zoomState;
        // A factor of exactly 1 means no pinch. Otherwise the factor multiplies the current scale
        // about the centre, e.g. 2.0 × 1.1 gives 2.2.
        if (!(zoomFactor == 1.0f)) {
            zoomState.zoomAt(zoomFactor * zoomState.getScale(), ComposeValues.x(centroidOffset), ComposeValues.y(centroidOffset));
        }
        // The pan check runs after the zoom and sees the new scale. A pinch back to minimum in the
        // same event drops its pan.
        boolean isPanned = panOffset == null || !ComposeValues.isZero(panOffset);
        // Panning only applies while zoomed in
        if (isPanned && zoomState.getScale() > zoomState.getMinScale() * 1.01f) {
            zoomState.pan(ComposeValues.x(panOffset), ComposeValues.y(panOffset));
        }
        return kotlin.Unit.INSTANCE;
    }
}
