/*
 * Binds a PerpustakaanDetailViewModel and a PerpustakaanCollectionDetail, then hands each Resource
 * passed to invoke, with both, to a static handler of the model. Kind 0 picks
 * handleWishlistResultFour$lambda$13; every other kind picks handleWishlistSuccessNine$lambda$5.
 * ViewModelActionConsumer kind 0 wraps an instance of this class.
 */
package com.bravemex.android.revamp.viewmodel;

import app.util2.Resource;

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail;

public final class PerpustakaanDetailCollectionFunction implements L5.c_2 {
   public final PerpustakaanDetailViewModel model;
   public final PerpustakaanCollectionDetail detail;
   public final int kind;

   public PerpustakaanDetailCollectionFunction(PerpustakaanDetailViewModel model, PerpustakaanCollectionDetail detail, int kind) {
      this.kind = kind;
      this.model = model;
      this.detail = detail;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PerpustakaanDetailViewModel.handleWishlistResultFour$lambda$13(this.model, this.detail, (Resource)input);
            break;
         default:
            result = PerpustakaanDetailViewModel.handleWishlistSuccessNine$lambda$5(this.model, this.detail, (Resource)input);
      }

      // The handler's return value comes back unchanged.
      return result;
   }
}
