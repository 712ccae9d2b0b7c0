/*
 * Compose gesture callbacks for a ZoomState: mode 0 toggles the zoom level about a tapped offset,
 * and any other mode takes a new layout size and passes it on as the viewport.
 */
package app.pdf;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

public final class ZoomGestureHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int mode;
    public final ZoomState zoomState;

    public ZoomGestureHandler(ZoomState zoomState, int mode) {
        this.mode = mode;
        this.zoomState = zoomState;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Offset offset = (Offset) obj;
                ZoomState zoomState = this.zoomState;
                float minScale = zoomState.getMinScale();
                // Double tap: zoom back out when already zoomed in, else zoom in
                boolean zoomedIn = zoomState.getScale() > minScale * 1.2f;
                // For example, with minScale 1.0, a scale of 1.5 (above 1.2) gives a target of
                // 1.0, while a scale of 1.1 gives 2.5, centred on the tap.
                minScale = zoomedIn ? minScale : 2.5f * minScale;
                zoomState.zoomAt(minScale, ComposeValues.x(offset), ComposeValues.y(offset));
                return kotlin.Unit.INSTANCE;
            default:
                IntSize intSize = (IntSize) obj;
                // The integer pixel size is converted to float for setViewportSize.
                float width = (float) ComposeValues.width(intSize);
                float height = (float) ComposeValues.height(intSize);
                this.zoomState.setViewportSize(width, height);
                return kotlin.Unit.INSTANCE;
        }
    }
}
