/*
 * Forwards one argument, together with the bound ProfileViewModel, to one of six static
 * ProfileViewModel helpers chosen by kind. Kinds 0 to 4 expect a Resource, and any other kind
 * expects a ProfileViewModel.MergeAccount. ViewModelActionConsumer kind 11 takes an instance of
 * this class as its listener.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

public final class ProfileResultFunction implements L5.c_2 {
   public final ProfileViewModel model;
   public final int kind;

   public ProfileResultFunction(ProfileViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = ProfileViewModel.onCityLoaded$lambda$5(this.model, (Resource)input);
            break;
         case 1:
            result = ProfileViewModel.onAccountLoaded$lambda$4(this.model, (Resource)input);
            break;
         case 2:
            result = ProfileViewModel.onUpdateAccountError$lambda$2(this.model, (Resource)input);
            break;
         case 3:
            result = ProfileViewModel.onUpdateAccountSuccess$lambda$1(this.model, (Resource)input);
            break;
         case 4:
            result = ProfileViewModel.onCountryLoaded$lambda$6(this.model, (Resource)input);
            break;
         // Reached by any kind outside 0 to 4, such as 5 or -1, and the argument must then be a
         // MergeAccount.
         default:
            result = ProfileViewModel.onMergeLoaded$lambda$3(this.model, (ProfileViewModel.MergeAccount)input);
      }

      return result;
   }
}
