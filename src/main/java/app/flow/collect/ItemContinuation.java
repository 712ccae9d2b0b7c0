/*
 * Continuation for the static FlowSubscription.collectFlow. On resume it saves the passed value,
 * sets the sign bit of label, and calls collectFlow with the owning subscription and itself.
 */
package app.flow.collect;

public final class ItemContinuation extends E5.c_2 {
    public FlowSubscription holder;
    public Object result;
    public int label;
    public final FlowSubscription owner;

    public ItemContinuation(FlowSubscription subscription, C5.d_2 continuation) {
        super(continuation);
        this.owner = subscription;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result =obj;
        this.label |=0x80000000;
        return FlowSubscription.collectFlow(this.owner, this);
    }

}
