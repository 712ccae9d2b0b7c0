/*
 * Holds the saved state of PdfDocumentManager.runWithPage across suspension; resuming stores the
 * result, flags the label and calls runWithPage again with this object.
 */
package app.pdf;

public final class IndexedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PdfDocumentManager repository;
    public kotlin.jvm.functions.Function1 callback;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public int i;
    public Object result;
    /**
     * Low bits pick the step of runWithPage to continue from.
     */
    public int label;
    public final PdfDocumentManager owner;

    public IndexedContinuation(PdfDocumentManager pdfDocumentManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pdfDocumentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithPage(0, null, this);
    }
}
