/*
 * Routes one argument to one of five static PerpustakaanLoanQueueViewModel helpers chosen by kind,
 * passing the bound model first. ViewModelActionConsumer kinds 6 and 8 use instances of this class
 * as their listener.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

import io.reactivex.disposables.Disposable;

public final class PerpustakaanLoanQueueResultFunction implements L5.c_2 {
   public final PerpustakaanLoanQueueViewModel model;
   public final int kind;

   public PerpustakaanLoanQueueResultFunction(PerpustakaanLoanQueueViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      // The kind also fixes the argument type. Kinds 0, 2 and 3 cast it to Resource, while kind 1
      // and the default cast it to Disposable, so a mismatch throws ClassCastException.
      switch (this.kind) {
         case 0:
            result = PerpustakaanLoanQueueViewModel.handleResult$lambda$24(this.model, (Resource)input);
            break;
         case 1:
            result = PerpustakaanLoanQueueViewModel.onSubscribe$lambda$8(this.model, (Disposable)input);
            break;
         case 2:
            result = PerpustakaanLoanQueueViewModel.handleResult$lambda$6(this.model, (Resource)input);
            break;
         case 3:
            result = PerpustakaanLoanQueueViewModel.handleResult$lambda$18(this.model, (Resource)input);
            break;
         // Any kind other than 0 to 3, including a negative one, reaches onSubscribe$lambda$12.
         default:
            result = PerpustakaanLoanQueueViewModel.onSubscribe$lambda$12(this.model, (Disposable)input);
      }

      return result;
   }
}
