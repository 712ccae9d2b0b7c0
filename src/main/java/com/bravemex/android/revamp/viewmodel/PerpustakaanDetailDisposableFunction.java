/*
 * Binds a PerpustakaanDetailViewModel and passes each Disposable given to invoke to one of its
 * static handlers. Kind 0 goes to markWishlistLoadingNine$lambda$3 and any other kind to
 * markWishlistLoadingFour$lambda$11. A non-Disposable argument fails the cast with
 * ClassCastException.
 */
package com.bravemex.android.revamp.viewmodel;

import io.reactivex.disposables.Disposable;

public final class PerpustakaanDetailDisposableFunction implements L5.c_2 {
   public final PerpustakaanDetailViewModel model;
   public final int kind;

   public PerpustakaanDetailDisposableFunction(PerpustakaanDetailViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Object invoke(Object input) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PerpustakaanDetailViewModel.markWishlistLoadingNine$lambda$3(this.model, (Disposable)input);
            break;
         default:
            result = PerpustakaanDetailViewModel.markWishlistLoadingFour$lambda$11(this.model, (Disposable)input);
      }

      return result;
   }
}
