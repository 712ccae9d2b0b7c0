package app.pdf

import android.graphics.PointF
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bravemex.android.revamp.entity.NewHotspot

/**
 * A double tap goes to zoom and a single tap to hotspot lookup. Both read the same ZoomState, so
 * hit testing follows the current zoom.
 */
suspend fun PointerInputScope.pointerTap(
    transform: ZoomState,
    point: PointF,
    hotspots: List<NewHotspot>,
    onFound: (NewHotspot) -> Unit,
    onMiss: () -> Unit,
    pageIndex: Int
) {
    detectTapGestures(
        onDoubleTap = { offset ->
            // Double tap: back to the fit scale when zoomed in, else zoom to 2.5 times it.
            val minScale = transform.minScale
            transform.zoomAt(if (transform.scale > minScale * 1.2f) minScale else 2.5f * minScale, offset.x, offset.y)
        },
        onTap = HotspotTapHandler(transform, point, hotspots, onFound, onMiss, pageIndex)
    )
}
