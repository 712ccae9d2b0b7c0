package com.bravemex.reader.core;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Outline;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

import java.util.ArrayList;
import java.util.List;

import model.HotspotList;

/**
 * The reader's engine: one open PDF (MuPDF's Document), its pages drawn into bitmaps, its table of
 * contents and the edition's hotspots. In single view every page stands alone; in spread view the
 * cover stands alone and the other pages go two by two.
 */
public class ReaderCore {
    private final Document document;
    private final boolean singleView;
    private final boolean locked;
    public HotspotList hotspotManager;

    /** A render's token; destroyed once its task has delivered. */
    public class Cookie {
        public final com.artifex.mupdf.fitz.Cookie cookie = new com.artifex.mupdf.fitz.Cookie();
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }

    /**
     * Opens the file; a protected file needs its password, and with a wrong one the document stays
     * locked (isLocked).
     */
    public ReaderCore(String path, String password, boolean singleView) {
        this.document = Document.openDocument(path);
        this.singleView = singleView;
        boolean needsPassword = document.needsPassword();
        if (needsPassword && password != null) {
            needsPassword = !document.authenticatePassword(password);
        }
        this.locked = needsPassword;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSingleView() {
        return singleView;
    }

    public int totalPageSingle() {
        return document.countPages();
    }

    /** The pages the reader turns: every page in single view, else the cover and then spreads. */
    public int totalPageDisplay() {
        int pages = totalPageSingle();
        return singleView || pages == 0 ? pages : 1 + pages / 2;
    }

    public synchronized PointF getPageSizeSingle(int page) {
        Page p = document.loadPage(page);
        try {
            Rect bounds = p.getBounds();
            return new PointF(bounds.x1 - bounds.x0, bounds.y1 - bounds.y0);
        } finally {
            p.destroy();
        }
    }

    /** A spread is two pages side by side. */
    public PointF getPageSizeDisplay(int index) {
        if (singleView || index == 0) {
            return getPageSizeSingle(singleView ? index : 0);
        }
        PointF size = getPageSizeSingle(index * 2 - 1);
        return new PointF(size.x * 2, size.y);
    }

    /** Draws the whole page scaled into width x height of the bitmap. */
    public synchronized void drawSinglePage(int page, Bitmap bitmap, int width, int height, Cookie cookie) {
        if (cookie != null && cookie.destroyed) return;
        Page p = document.loadPage(page);
        try {
            Rect bounds = p.getBounds();
            Matrix scale = new Matrix(width / (bounds.x1 - bounds.x0), height / (bounds.y1 - bounds.y0));
            AndroidDrawDevice device = new AndroidDrawDevice(bitmap);
            try {
                p.run(device, scale, cookie == null ? null : cookie.cookie);
            } finally {
                device.close();
            }
        } finally {
            p.destroy();
        }
    }

    /** The table of contents, flattened with each entry's level; null when the PDF has none. */
    public synchronized OutlineItem[] getOutline() {
        Outline[] outline = document.loadOutline();
        if (outline == null) return null;
        List<OutlineItem> items = new ArrayList<>();
        flatten(outline, 0, items);
        return items.toArray(new OutlineItem[0]);
    }

    private static void flatten(Outline[] outline, int level, List<OutlineItem> items) {
        for (Outline o : outline) {
            items.add(new OutlineItem(level, o.title, o.page));
            if (o.down != null) flatten(o.down, level + 1, items);
        }
    }

    public void setHotspotManager(HotspotList hotspots) {
        this.hotspotManager = hotspots;
    }

    public synchronized void onDestroy() {
        document.destroy();
    }
}
