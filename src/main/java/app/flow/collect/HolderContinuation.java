/*
 * Keeps the request, holder, offset and receiver between calls to
 * PublisherAsFlow.subscribeAndEmit. On resume it saves the value, sets the sign bit of label
 * (0x80000000) and re-enters subscribeAndEmit with a null first argument and itself.
 */
package app.flow.collect;

public final class HolderContinuation extends E5.c_2 {
    public Z5.i_2 request;
    public PublisherAsFlow holder;
    public long offset;
    public FlowReceiver state;
    public Object result;
    public int label;
    public final PublisherAsFlow owner;

    public HolderContinuation(PublisherAsFlow publisherAsFlow, C5.d_2 continuation) {
        super(continuation);
        this.owner = publisherAsFlow;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.subscribeAndEmit(null, this);
    }
}
