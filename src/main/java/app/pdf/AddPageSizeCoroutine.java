package app.pdf;

import android.graphics.PointF;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

/**
 * Coroutine block that appends one PointF to the view model's page sizes.
 */
public final class AddPageSizeCoroutine extends E5.i_2 implements L5.e_2 {
    public final PointF point;
    public final PdfReaderViewModel viewModel;

    public AddPageSizeCoroutine(PdfReaderViewModel pdfReaderViewModel, PointF pointF, C5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = pdfReaderViewModel;
        this.point = pointF;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        return new AddPageSizeCoroutine(this.viewModel, this.point, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPageSizeCoroutine) create((W5.C) obj, (C5.d_2) obj2)).invokeSuspend(y5.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D5.h.getCOROUTINE_SUSPENDED();
        f0.l_2.T(obj);
        // Returns whatever add returns, unlike the clearing block; callers should not expect
        // y5.A_2.a here.
        return this.viewModel.getPageSizes().add(this.point);
    }
}
