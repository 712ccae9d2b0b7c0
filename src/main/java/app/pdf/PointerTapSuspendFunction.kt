/*
 * Installs tap detection on a page. A double tap goes to ZoomGestureHandler with the shared zoom
 * state, and a single tap goes to HotspotTapHandler for the hotspot hit test.
 */
package app.pdf

import android.graphics.PointF
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bravemex.android.revamp.entity.NewHotspot

suspend fun PointerInputScope.pointerTap(
    transform: ZoomState,
    point: PointF,
    hotspots: List<NewHotspot>,
    onFound: (NewHotspot) -> Unit,
    onMiss: () -> Unit,
    pageIndex: Int
) {
    detectTapGestures(
        onDoubleTap = ZoomGestureHandler(transform, 0),
        onTap = HotspotTapHandler(transform, point, hotspots, onFound, onMiss, pageIndex)
    )
}
