package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

import io.reactivex.Single;

/**
 * kind 0 maps the Resource of a lend started from the event, every other kind that of a lend; both
 * give it to the model's getResourceMapper with the same Lend event, as a Single (a flatMap step).
 */
public final class PerpustakaanLoanEventFunction implements kotlin.jvm.functions.Function1 {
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
            result = Single.just(this.model.getResourceMapper((Resource)input, (PerpustakaanLoanEvent.Lend)this.event));
            break;
         default:
            result = Single.just(this.model.getResourceMapper((Resource)input, (PerpustakaanLoanEvent.Lend)this.event));
      }

      return result;
   }
}
