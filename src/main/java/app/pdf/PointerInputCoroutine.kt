package app.pdf

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pointerInputCoroutine(owner: ZoomState) {
    // With panZoomLock off, rotation is reported together with pan and zoom.
    detectTransformGestures(panZoomLock = false) { centroid, pan, zoom, _ ->
        // A factor of exactly 1 means no pinch; otherwise it multiplies the scale about the centre.
        if (zoom != 1f) owner.zoomAt(zoom * owner.scale, centroid.x, centroid.y)
        // Panning only applies while zoomed in, and sees the scale after the zoom above.
        if (pan != Offset.Zero && owner.scale > owner.minScale * 1.01f) owner.pan(pan.x, pan.y)
    }
}
