/*
 * Continuation for FlowReceiver.awaitNext. On resume it keeps the passed value in result, sets the
 * sign bit of label, and calls awaitNext again with itself.
 */
package app.flow.collect;

public final class DelegatingContinuation extends E5.c_2 {
	public Object result;
	public int label;
	public final FlowReceiver owner;

	public DelegatingContinuation(FlowReceiver receiver, C5.d_2 continuation) {
		super(continuation);
		this.owner = receiver;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		FlowReceiver receiver = this.owner;
		return receiver.awaitNext(this);
	}
}
