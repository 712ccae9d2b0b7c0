package app.pdf;

public final class DelegatingContinuation extends E5.c_2 {
    public final PdfPageCache owner;
    public int labelState;
    public PdfPageCache stateOwner;
    public int stateIndex;
    public Object result;

    public DelegatingContinuation(PdfPageCache pdfPageCache, C5.d_2 completion) {
        super(completion);
        this.owner = pdfPageCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of labelState is set before getPageSize is re-entered with this
        // continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.getPageSize(0, this);
    }
}
