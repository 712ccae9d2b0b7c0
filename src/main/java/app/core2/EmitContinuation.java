/*
 * Continuation for a suspended PagingCollector emit call: when resumed, it stores the result,
 * flags its state and calls emit again on the same collector, passing itself.
 */
package app.core2;

import app.continuation.Continuation2;
import app.continuation.InterceptableContinuation;
import app.data.paging.PagingCollector;

public final class EmitContinuation extends InterceptableContinuation {
   public Object result;
   public int state;
   public final PagingCollector flow;

   public EmitContinuation(PagingCollector collector, Continuation2 completion) {
      super(completion);
      this.flow = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of state while leaving the lower bits as they are, before handing this
      // object back to emit.
      this.state |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
