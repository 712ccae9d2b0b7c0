// Stand-in for MuPDF's com.artifex.mupdf.fitz.Page (not served): a page of a PDFBox document,
// drawn by PDFBox's PDFRenderer into the device's bitmap.
package com.artifex.mupdf.fitz;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class Page {
    private PDDocument doc;
    private final int number;

    Page(PDDocument doc, int number) {
        this.doc = doc;
        this.number = number;
    }

    public Rect getBounds() {
        PDRectangle box = doc.getPage(number).getCropBox();
        int rotation = doc.getPage(number).getRotation();
        boolean turned = rotation % 180 != 0;
        return new Rect(0, 0, turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight());
    }

    public void run(Device device, Matrix ctm, Cookie cookie) {
        if (doc == null) throw new RuntimeException("page destroyed");
        BufferedImage image = device.image();
        Graphics2D g = image.createGraphics();
        // PDFBox clears the page area with the background colour first (black by default).
        g.setBackground(java.awt.Color.WHITE);
        try {
            g.translate(ctm.e, ctm.f);
            new PDFRenderer(doc).renderPageToGraphics(number, g, ctm.a, ctm.d);
        } catch (IOException e) {
            throw new RuntimeException("cannot draw page " + number, e);
        } finally {
            g.dispose();
        }
        device.imageDrawn();
    }

    public void destroy() {
        doc = null;
    }
}
