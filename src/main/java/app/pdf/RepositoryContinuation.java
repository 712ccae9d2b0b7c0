/*
 * Saved state for PdfDocumentManager.close while it is suspended; resuming stores the result,
 * marks the label and calls close again with this object so it continues where it stopped.
 */
package app.pdf;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PdfDocumentManager repository;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public Object result;
    public int label;
    public final PdfDocumentManager owner;

    public RepositoryContinuation(PdfDocumentManager pdfDocumentManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pdfDocumentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.close(this);
    }
}
