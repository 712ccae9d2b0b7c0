// Stand-in for MuPDF's com.artifex.mupdf.fitz.Outline (not served): one table-of-contents entry of
// a document, read from the PDF's outline by Apache PDFBox; page is 0-based, -1 when it has none.
package com.artifex.mupdf.fitz;

public class Outline {
    public String title;
    public String uri;
    public int page;
    public Outline[] down;

    public Outline(String title, String uri, int page, Outline[] down) {
        this.title = title;
        this.uri = uri;
        this.page = page;
        this.down = down;
    }
}
