/*
 * Binds a VentureSettingViewModel and forwards each Resource to one of its three static result
 * helpers. Kind 0 picks onAddFriendResult$lambda$0 and kind 1 picks onDeleteFriendResult$lambda$1.
 * Any other kind picks onSelectVentureDistributorResult$lambda$2.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

public final class VentureSettingResultFunction implements L5.c_2 {
   public final VentureSettingViewModel model;
   public final int kind;

   public VentureSettingResultFunction(VentureSettingViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = VentureSettingViewModel.onAddFriendResult$lambda$0(this.model, (Resource)input);
            break;
         case 1:
            result = VentureSettingViewModel.onDeleteFriendResult$lambda$1(this.model, (Resource)input);
            break;
         default:
            result = VentureSettingViewModel.onSelectVentureDistributorResult$lambda$2(this.model, (Resource)input);
      }

      return result;
   }
}
