/*
 * Appends a PointF to the view model's page sizes list inside a coroutine block. create builds a
 * fresh instance with the same view model and point and a new continuation, and invoke runs that
 * copy at once with kotlin.Unit.INSTANCE as the resume value.
 */
package app.pdf;

import android.graphics.PointF;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

public final class AddPageSizeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PointF point;
    public final PdfReaderViewModel viewModel;

    public AddPageSizeCoroutine(PdfReaderViewModel pdfReaderViewModel, PointF pointF, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.viewModel = pdfReaderViewModel;
        this.point = pointF;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AddPageSizeCoroutine(this.viewModel, this.point, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddPageSizeCoroutine) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value handed in is a failure, so a failed resume never reaches the list.
        kotlin.ResultKt.throwOnFailure(result);
        // Returns whatever add returns, unlike the clearing block; callers should not expect
        // kotlin.Unit.INSTANCE here.
        return this.viewModel.getPageSizes().add(this.point);
    }
}
