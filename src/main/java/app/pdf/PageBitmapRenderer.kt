/*
 * Renders one PDF page into an ARGB_8888 bitmap through MuPDF's Android draw device and, on
 * success, stores it in the ThumbnailCache page cache under cacheKey. renderPageBitmap hands it to
 * repository.runWithPage after a cache miss. Empty bounds, an OutOfMemoryError or a drawing
 * exception are logged and give null without touching the cache.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.artifex.mupdf.fitz.Cookie
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.android.AndroidDrawDevice

class PageBitmapRenderer(
    val pageIndex: Int,
    val scale: Float,
    val renderer: ThumbnailCache,
    val cacheKey: String
) : (Page) -> Bitmap? {
    override fun invoke(page: Page): Bitmap? {
        val bounds = page.getBounds()
        val width = bounds.x1 - bounds.x0
        val height = bounds.y1 - bounds.y0
        if (width <= 0.0f || height <= 0.0f) {
            Log.e(
                "FullPageRenderer",
                "Page bounds invalid for page " + pageIndex + ": " + width + " x " + height
            )
            return null
        }
        // Truncation can give 0, which createBitmap rejects, so each side is kept at least 1.
        var bitmapWidth = (width * scale).toInt()
        if (bitmapWidth < 1) bitmapWidth = 1
        var bitmapHeight = (scale * height).toInt()
        if (bitmapHeight < 1) bitmapHeight = 1
        // Keep both sides within 4096 px while preserving the aspect ratio
        if (bitmapWidth > 4096 || bitmapHeight > 4096) {
            val scaleFactor = width / height
            // Example: a 600 x 800 page at scale 8 gives 4800 x 6400; height is the larger side,
            // so it becomes 4096 and width becomes (4096 * 0.75).toInt() = 3072.
            if (bitmapWidth > bitmapHeight) {
                bitmapWidth = 4096
                val calc = (bitmapWidth / scaleFactor).toInt()
                bitmapHeight = if (calc >= 1) calc else 1
            } else {
                bitmapHeight = 4096
                val calc = (bitmapHeight * scaleFactor).toInt()
                bitmapWidth = if (calc >= 1) calc else 1
            }
        }
        // Scales are recomputed from the final integer sizes so the page fills the bitmap exactly
        // after truncation and capping; in the example above both axes get 3072 / 600 = 4096 / 800
        // = 5.12.
        val scaleX = bitmapWidth.toFloat() / width
        val scaleY = bitmapHeight.toFloat() / height
        Log.d(
            "FullPageRenderer",
            "Rendering page " + pageIndex + " to safe bitmap size: " + bitmapWidth + "x" + bitmapHeight + " (scale: " + scaleX + ", " + scaleY + ")"
        )
        val bitmap = try {
            Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )
        } catch (bitmapError: OutOfMemoryError) {
            Log.e("FullPageRenderer", "OutOfMemory rendering page " + pageIndex, bitmapError)
            return null
        }
        bitmap.eraseColor(Color.WHITE)
        // The translation by -x0 and -y0 puts the page's top-left corner on pixel (0, 0).
        val matrix = Matrix(
            scaleX,
            0.0f,
            0.0f,
            scaleY,
            -bounds.x0 * scaleX,
            -bounds.y0 * scaleY
        )
        try {
            val device = AndroidDrawDevice(bitmap)
            try {
                page.run(device, matrix, null as Cookie?)
            } finally {
                // Closed even when run throws; that exception then reaches the outer catch, which
                // recycles the bitmap.
                device.close()
            }
            synchronized(renderer.pageCache) {
                renderer.pageCache.put(cacheKey, bitmap)
            }
            Log.d(
                "FullPageRenderer",
                "Successfully rendered page " + pageIndex + " to bitmap. Cache count = " + renderer.pageCache.size()
            )
            return bitmap
        } catch (drawError: Exception) {
            Log.e("FullPageRenderer", "Error drawing page " + pageIndex, drawError)
            if (!bitmap.isRecycled()) {
                bitmap.recycle()
            }
            return null
        }
    }
}
