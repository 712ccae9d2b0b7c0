/*
 * Runs transform gesture detection with panZoomLock off, handing each gesture to a
 * TransformGestureHandler built for owner.
 */
package app.pdf

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pointerInputCoroutine(owner: ZoomState) {
    detectTransformGestures(panZoomLock = false, onGesture = TransformGestureHandler(owner))
}
