package app.pdf

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Rendered page bitmaps by page index. Kind 0 counts entries; kind 1 counts bytes, so maxSize is
 * a memory budget.
 */
class PageRenderCache(maxSize: Int, val kind: Int = 0) : LruCache<Int, Bitmap>(maxSize) {

    override fun sizeOf(key: Int, value: Bitmap): Int = if (kind == 1) value.byteCount else 1
}
