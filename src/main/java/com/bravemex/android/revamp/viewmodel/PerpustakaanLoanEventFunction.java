package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

/**
 * kind 0 sends the Resource to lendResultSingleFromEvent and every other kind to lendResultSingle.
 * Both get the same model and event.
 */
public final class PerpustakaanLoanEventFunction implements L5.c_2 {
   public final PerpustakaanLoanViewModel model;
   public final PerpustakaanLoanEvent event;
   public final int kind;

   public PerpustakaanLoanEventFunction(PerpustakaanLoanViewModel model, PerpustakaanLoanEvent event, int kind) {
      this.kind = kind;
      this.model = model;
      this.event = event;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PerpustakaanLoanViewModel.lendResultSingleFromEvent$lambda$22(this.model, this.event, (Resource)input);
            break;
         default:
            result = PerpustakaanLoanViewModel.lendResultSingle$lambda$11(this.model, this.event, (Resource)input);
      }

      return result;
   }
}
