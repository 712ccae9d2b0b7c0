/*
 * Resumption object for a suspended PdfPageCache.getPageSize call: on resume it stores the result,
 * sets the top bit of labelState and calls getPageSize again with itself, passing 0 as the first
 * argument.
 */
package app.pdf;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PdfPageCache owner;
    public int labelState;
    public PdfPageCache stateOwner;
    public int stateIndex;
    public Object result;

    public DelegatingContinuation(PdfPageCache pdfPageCache, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = pdfPageCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.getPageSize(0, this);
    }
}
