package app.pdf

import android.graphics.Bitmap
import android.util.Log

/**
 * Renders a single page to a bitmap, reusing the in-memory page cache when possible.
 */
internal suspend fun ThumbnailCache.renderPageBitmap(pageIndex: Int, scale: Float): Bitmap? {
    // Scale is kept in hundredths, so page 3 at 1.5 gives "3-150". Scales closer together than
    // 0.01 share an entry.
    val cacheKey = "$pageIndex-${(scale * 100).toInt()}"
    
    synchronized(pageCache) {
        // A recycled entry counts as a miss, and the new render replaces it under the same key.
        pageCache.get(cacheKey)?.let { if (!it.isRecycled) {
            Log.d("FullPageRenderer", "renderPageBitmap hit cache for key: $cacheKey")
            return it
        } }
    }

    Log.d("FullPageRenderer", "renderPageBitmap miss cache for key: $cacheKey. Executing runWithPage...")

    // The lock is released before rendering, so concurrent misses may each render, and the later
    // put wins.
    return repository.runWithPage(pageIndex, PageBitmapRenderer(pageIndex, scale, this, cacheKey))
}
