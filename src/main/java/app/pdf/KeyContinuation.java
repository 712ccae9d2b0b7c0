/*
 * Saved state for PdfDocumentManager.open while it is suspended: key, name and the flow collector
 * are kept here between steps, and resuming re-enters open with null arguments and this object.
 */
package app.pdf;

public final class KeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PdfDocumentManager repository;
    public String key;
    public String name;
    public kotlinx.coroutines.flow.FlowCollector flow;
    /**
     * Value or failure delivered on resume, read by open when it continues.
     */
    public Object result;
    public int label;
    public final PdfDocumentManager owner;

    public KeyContinuation(PdfDocumentManager pdfDocumentManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = pdfDocumentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.open(null, null, this);
    }
}
