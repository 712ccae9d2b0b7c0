/*
 * Binds a RegisterViewModel and passes each Resource to handleCityResult$lambda$4 when kind is 0,
 * or to handleCountryResult$lambda$3 for every other kind, returning that helper's result.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

public final class RegisterResultFunction implements L5.c_2 {
   public final RegisterViewModel model;
   public final int kind;

   public RegisterResultFunction(RegisterViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = RegisterViewModel.handleCityResult$lambda$4(this.model, (Resource)input);
            break;
         default:
            result = RegisterViewModel.handleCountryResult$lambda$3(this.model, (Resource)input);
      }

      return result;
   }
}
