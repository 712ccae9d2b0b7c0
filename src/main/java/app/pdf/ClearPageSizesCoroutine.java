package app.pdf;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

/**
 * Two-argument coroutine block that empties the view model's list of page sizes.
 */
public final class ClearPageSizesCoroutine extends E5.i_2 implements L5.e_2 {
    public final PdfReaderViewModel viewModel;

    public ClearPageSizesCoroutine(PdfReaderViewModel pdfReaderViewModel, C5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = pdfReaderViewModel;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        // Each create makes a fresh instance, so every run keeps its own continuation.
        return new ClearPageSizesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPageSizesCoroutine) create((W5.C) obj, (C5.d_2) obj2)).invokeSuspend(y5.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // There is no suspension point; the block finishes in one call and returns y5.A_2.a.
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(obj);
        this.viewModel.getPageSizes().clear();
        return y5.A_2.a;
    }
}
