/*
 * Renders a page at the zoom's minimum scale off the main thread and stores the bitmap.
 */
package app.pdf

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun renderInitialPage(page: ThumbnailCache?, zoom: ZoomState, pageIndex: Int, state: MutableState<Bitmap?>) {
    page ?: return
    // Uses 1f until minScale is positive.
    val scale = if (zoom.minScale > 0f) zoom.minScale else 1f
    val bmp = withContext(Dispatchers.IO) { page.renderPageBitmap(pageIndex, scale) }
    if (bmp != null && !bmp.isRecycled) state.value = bmp
}
