/*
 * Holds a PerpustakaanLoanQueueViewModel and one of its loan-queue events, and passes both with
 * the incoming Resource to handleEventResult$lambda$27 when kind is 0, else to
 * handleEventResult$lambda$28. ViewModelActionConsumer kinds 7 and 9 use instances of this class
 * as their listener.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

public final class PerpustakaanLoanQueueEventFunction implements L5.c_2 {
   public final PerpustakaanLoanQueueViewModel model;
   public final PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent event;
   public final int kind;

   public PerpustakaanLoanQueueEventFunction(PerpustakaanLoanQueueViewModel model, PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent event, int kind) {
      this.kind = kind;
      this.model = model;
      this.event = event;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            // The model comes before the event here, the reverse of the borrow function's argument
            // order.
            result = PerpustakaanLoanQueueViewModel.handleEventResult$lambda$27(this.model, this.event, (Resource)input);
            break;
         default:
            result = PerpustakaanLoanQueueViewModel.handleEventResult$lambda$28(this.model, this.event, (Resource)input);
      }

      return result;
   }
}
