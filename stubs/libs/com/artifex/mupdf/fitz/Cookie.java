// Stand-in for MuPDF's com.artifex.mupdf.fitz.Cookie (not served): the progress/abort token a
// render call takes; the stand-in renderer does not read it.
package com.artifex.mupdf.fitz;

public class Cookie {
}
