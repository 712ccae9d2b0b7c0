package app.pdf

import android.graphics.PointF

class PdfPageCache(val pdfDocManager: PdfDocumentManager) {
    // Bộ nhớ đệm điểm ảnh Bitmap xử lý vẽ lên Canvas
    val lruCache = PageRenderCache(12)

    // Bộ nhớ đệm kích thước PointF
    private val sizeCache = mutableMapOf<Int, PointF>()
    
    /**
     * Lấy kích thước PointF (width, height) của trang tài liệu.
     * Có sử dụng cache bộ nhớ đệm; trả về (0, 0) nếu không đo được.
     */
    suspend fun getPageSize(pageIndex: Int): PointF {
        // The lock covers only map access, so the suspending measure runs unlocked. Two callers
        // may measure the same page at once.
        synchronized(sizeCache) {
            sizeCache[pageIndex]?.let {
                return it
            }
        }
        
        // Đo kích thước gốc của trang
        val size = pdfDocManager.runWithPage(pageIndex) { p ->
            val w = p.bounds.x1 - p.bounds.x0
            val h = p.bounds.y1 - p.bounds.y0
            PointF(w, h)
        } ?: PointF(0f, 0f)
        
        synchronized(sizeCache) {
            sizeCache[pageIndex] = size
        }
        return size
    }

    /**
     * Giải phóng vùng nhớ đệm
     */
    fun clear() {
        synchronized(lruCache) {
            lruCache.evictAll()
        }
        synchronized(sizeCache) {
            sizeCache.clear()
        }
    }
}
