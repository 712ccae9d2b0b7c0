/*
 * Empties the view model's page sizes list inside a coroutine block. create clones the block with
 * the same view model and a new continuation, and invoke runs that clone at once with
 * kotlin.Unit.INSTANCE as its resume value.
 */
package app.pdf;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

public final class ClearPageSizesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdfReaderViewModel viewModel;

    public ClearPageSizesCoroutine(PdfReaderViewModel pdfReaderViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdfReaderViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearPageSizesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearPageSizesCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point; the block finishes in one call and returns kotlin.Unit.INSTANCE.
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in is rethrown here, before the list is touched, so a failed resume
        // leaves the sizes intact.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.getPageSizes().clear();
        return kotlin.Unit.INSTANCE;
    }
}
