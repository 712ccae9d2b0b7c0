/*
 * Captures a loan-queue event, its PerpustakaanLoanQueueViewModel and a
 * PerpustakaanCollectionBorrow. It passes all three, followed by the Resource given to invoke, to
 * a static handleBorrowResult helper: $lambda$16 for kind 0, $lambda$30 for any other kind.
 * ViewModelActionConsumer kinds 5 and 10 wrap instances of this class.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow;

public final class PerpustakaanLoanQueueBorrowFunction implements L5.c_2 {
   public final PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent event;
   public final PerpustakaanLoanQueueViewModel model;
   public final PerpustakaanCollectionBorrow borrow;
   public final int kind;

   public PerpustakaanLoanQueueBorrowFunction(PerpustakaanLoanQueueViewModel.PerpustakaanLoanQueueEvent event, PerpustakaanLoanQueueViewModel model, PerpustakaanCollectionBorrow borrow, int kind) {
      this.kind = kind;
      this.event = event;
      this.model = model;
      this.borrow = borrow;
   }

   /**
    * The argument must be a Resource; anything else throws ClassCastException before either helper
    * runs.
    */
   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PerpustakaanLoanQueueViewModel.handleBorrowResult$lambda$16(this.event, this.model, this.borrow, (Resource)input);
            break;
         default:
            result = PerpustakaanLoanQueueViewModel.handleBorrowResult$lambda$30(this.event, this.model, this.borrow, (Resource)input);
      }

      return result;
   }
}
