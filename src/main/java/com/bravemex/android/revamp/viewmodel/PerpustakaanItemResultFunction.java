/*
 * Binds a PerpustakaanItemViewModel and routes each Resource to handlePopularResult$lambda$23 when
 * kind is 0, or to handleListResult$lambda$17 for any other kind. ViewModelActionConsumer kinds 1
 * and 3 take an instance of this class as their listener.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

public final class PerpustakaanItemResultFunction implements L5.c_2 {
   public final PerpustakaanItemViewModel model;
   public final int kind;

   public PerpustakaanItemResultFunction(PerpustakaanItemViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PerpustakaanItemViewModel.handlePopularResult$lambda$23(this.model, (Resource)input);
            break;
         default:
            result = PerpustakaanItemViewModel.handleListResult$lambda$17(this.model, (Resource)input);
      }

      return result;
   }
}
