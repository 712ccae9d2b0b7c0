/*
 * Saved state for PdfReaderViewModel.refreshPageFiles while it is suspended: the view model, input
 * and output files and page index are kept here, and resuming calls refreshPageFiles again with 0,
 * false and this object.
 */
package app.pdf;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

import java.io.File;

public final class LoadPdfContinuation extends E5.c_2 {
    public PdfReaderViewModel viewModel;
    public File inputFile;
    public File outputFile;
    public int pageIndex;
    /**
     * Holds the value passed to the latest resume.
     */
    public Object result;
    public int label;
    public final PdfReaderViewModel model;

    public LoadPdfContinuation(PdfReaderViewModel pdfReaderViewModel, C5.d_2 continuation) {
        super(continuation);
        this.model = pdfReaderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return PdfReaderViewModel.refreshPageFiles(this.model, 0, false, this);
    }
}
