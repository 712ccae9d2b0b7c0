/*
 * Pairs the document manager with a string-keyed bitmap LruCache holding at most eight entries.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class ThumbnailCache {
    public final PdfDocumentManager repository;
    public final LruCache<String, Bitmap> pageCache;

    public ThumbnailCache(PdfDocumentManager pdfDocumentManager, PdfPageCache pdfPageCache) {
        this.repository = pdfDocumentManager;
        // The default sizeOf counts each entry as one.
        this.pageCache = new LruCache<>(8);
    }
}
