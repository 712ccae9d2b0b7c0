/*
 * Re-renders a page once it is zoomed past the base scale, and clears the state near it.
 */
package app.pdf

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun renderZoomedPage(page: ThumbnailCache?, scale: Float, zoom: ZoomState, pageIndex: Int, state: MutableState<Bitmap?>) {
    // With the 1% margin, minScale 2.0 needs a scale above 2.02.
    if (page != null && scale > zoom.minScale * 1.01f && zoom.minScale > 0f) {
        // Cancellation during the wait skips the render.
        delay(150); val bmp = withContext(Dispatchers.IO) { page.renderPageBitmap(pageIndex, scale) }
        if (bmp != null && !bmp.isRecycled) state.value = bmp
    } else if (scale <= zoom.minScale * 1.01f) state.value = null
}
