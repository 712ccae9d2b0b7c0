// Stand-in for MuPDF's com.artifex.mupdf.fitz.Document (not served): opens the file with Apache
// PDFBox; an encrypted file stays locked until authenticatePassword is given the right password.
package com.artifex.mupdf.fitz;

import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class Document {
    private final File file;
    private PDDocument pdf;

    private Document(File file, PDDocument pdf) {
        this.file = file;
        this.pdf = pdf;
    }

    public static Document openDocument(String filename) {
        File file = new File(filename);
        try {
            return new Document(file, Loader.loadPDF(file));
        } catch (InvalidPasswordException e) {
            return new Document(file, null);
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + filename, e);
        }
    }

    public boolean needsPassword() {
        return pdf == null;
    }

    public boolean authenticatePassword(String password) {
        if (pdf != null) return true;
        try {
            pdf = Loader.loadPDF(file, password);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private PDDocument opened() {
        if (pdf == null) throw new RuntimeException("document needs a password");
        return pdf;
    }

    /** 0 while the password is missing: a locked document shows no pages. */
    public int countPages() {
        return pdf == null ? 0 : pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        PDDocument doc = opened();
        if (number < 0 || number >= doc.getNumberOfPages()) throw new RuntimeException("invalid page number: " + number);
        return new Page(doc, number);
    }

    public void destroy() {
        if (pdf == null) return;
        try {
            pdf.close();
        } catch (IOException ignored) {
        }
        pdf = null;
    }
}
