// Stand-in for MuPDF's com.artifex.mupdf.fitz.Device (not served): the target a page is drawn to.
package com.artifex.mupdf.fitz;

import java.awt.image.BufferedImage;

public abstract class Device {
    /** The picture that Page.run draws on. */
    protected abstract BufferedImage image();

    /** Called by Page.run after drawing on image(). */
    protected abstract void imageDrawn();

    public void close() {
    }
}
