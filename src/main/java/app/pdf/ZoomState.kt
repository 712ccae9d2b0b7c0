/*
 * Holds a page's zoom scale and pan offsets as Compose state, so reads of them recompose when they
 * change. Content and viewport sizes set a fit-to-width minimum scale. zoomAt and pan then move
 * inside that range, and each change ends in clampOffsets.
 */
package app.pdf

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Tracks pinch-zoom and pan state for a page while keeping it within the viewport bounds.
 */
class ZoomState {
    /**
     * This is a multiplier on the fit scale, not an absolute limit. maxScale equals it only until
     * the sizes are known.
     */
    @JvmField
    val maxScaleFactor = 5f

    var scale by mutableStateOf(1f)
        private set
    var minScale by mutableStateOf(1f)
        private set
    var maxScale by mutableStateOf(maxScaleFactor)
        private set
    var offsetX by mutableStateOf(0f)
        private set
    var offsetY by mutableStateOf(0f)
        private set

    var viewportWidth by mutableStateOf(0f)
        private set
    var viewportHeight by mutableStateOf(0f)
        private set
    var contentWidth by mutableStateOf(0f)
        private set
    var contentHeight by mutableStateOf(0f)
        private set

    @JvmField
    var initialized = false

    fun setContentSize(widthPx: Float, heightPx: Float) {
        // Unchanged sizes return early, so repeated layout passes don't re-clamp the current zoom.
        if (contentWidth == widthPx && contentHeight == heightPx) return
        contentWidth = widthPx
        contentHeight = heightPx
        updateFitScale()
    }

    fun setViewportSize(widthPx: Float, heightPx: Float) {
        if (viewportWidth == widthPx && viewportHeight == heightPx) return
        viewportWidth = widthPx
        viewportHeight = heightPx
        updateFitScale()
    }

    fun zoomAt(newScale: Float, focusX: Float, focusY: Float) {
        // The offset is adjusted so the content point under the focus stays put. With offset 0,
        // focus 100 and scale going from 1 to 2, the offset becomes -100, and that point lands at
        // -100 + 100 x 2 = 100 again.
        val clampedScale = newScale.coerceIn(minScale, maxScale)
        val previousScale = scale
        scale = clampedScale

        val scaleFactor = if (previousScale > 0f) scale / previousScale else 1f

        offsetX = focusX - (focusX - offsetX) * scaleFactor
        offsetY = focusY - (focusY - offsetY) * scaleFactor
        clampOffsets()
    }

    fun pan(deltaX: Float, deltaY: Float) {
        offsetX += deltaX
        offsetY += deltaY
        clampOffsets()
    }

    private fun updateFitScale() {
        if (contentWidth <= 0f || viewportWidth <= 0f) {
            clampOffsets()
            return
        }

        // The fit uses width only: a 540 px page in a 1080 px viewport gives minScale 2 and
        // maxScale 10. The first fit snaps scale to minScale, and later size changes keep the
        // user's zoom inside the new range.
        val computedFit = viewportWidth / contentWidth
        minScale = computedFit
        maxScale = maxScaleFactor * computedFit
        scale = when {
            !initialized || scale < minScale -> minScale.also { initialized = true }
            else -> scale.coerceIn(minScale, maxScale)
        }
        clampOffsets()
    }

    // Centers content smaller than the viewport; larger content may not leave a gap at any edge.
    private fun clampOffsets() {
        val scaledWidth = contentWidth * scale
        val scaledHeight = contentHeight * scale

        offsetX = when {
            // For example, content 2000 px wide in a 1000 px viewport allows offsetX from -1000 to
            // 0.
            scaledWidth > viewportWidth -> offsetX.coerceIn(viewportWidth - scaledWidth, 0f)
            else -> (viewportWidth - scaledWidth) / 2f
        }

        offsetY = when {
            scaledHeight > viewportHeight -> offsetY.coerceIn(viewportHeight - scaledHeight, 0f)
            else -> (viewportHeight - scaledHeight) / 2f
        }
    }
}
