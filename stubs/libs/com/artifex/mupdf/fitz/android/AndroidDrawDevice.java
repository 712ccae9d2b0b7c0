// Stand-in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice (not served): draws a page
// (through PDFBox, see Page.run) into an android Bitmap by copying the pixels across.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.artifex.mupdf.fitz.Device;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import java.awt.image.BufferedImage;

/**
 * Pages are drawn through java.awt classes, which Android devices lack, so this stub works only on
 * a desktop JVM, as in Robolectric tests. MuPDF's class draws on a device.
 */
public class AndroidDrawDevice extends Device {
    private final Bitmap bitmap;
    private BufferedImage image;

    public AndroidDrawDevice(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected BufferedImage image() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }

    @Override
    protected void imageDrawn() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        image = null;
    }

    public static Bitmap drawPage(Page page, float dpi) {
        return draw(page, dpi / 72f);
    }

    public static Bitmap drawPageFitWidth(Page page, int fitWidth) {
        Rect b = page.getBounds();
        return draw(page, fitWidth / (b.x1 - b.x0));
    }

    private static Bitmap draw(Page page, float zoom) {
        Rect b = page.getBounds();
        int w = Math.max(1, Math.round((b.x1 - b.x0) * zoom));
        int h = Math.max(1, Math.round((b.y1 - b.y0) * zoom));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        AndroidDrawDevice device = new AndroidDrawDevice(bitmap);
        page.run(device, new Matrix(zoom, 0, 0, zoom, -b.x0 * zoom, -b.y0 * zoom), null);
        device.close();
        return bitmap;
    }
}
