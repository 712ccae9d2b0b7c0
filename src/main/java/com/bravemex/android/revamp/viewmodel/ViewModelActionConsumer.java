/*
 * Implements RxJava's Consumer, which receives each emitted value in accept, and routes it by
 * kind. Kinds 0 to 19 cast the listener to the type the kind expects and hand it with the value to
 * a static helper on a PerpustakaanDetail, PerpustakaanItem, PerpustakaanLoanQueue, Profile or
 * Zine view model. Every other kind calls the listener's invoke directly. A listener that does not
 * match the kind's cast throws ClassCastException on the first value.
 */
package com.bravemex.android.revamp.viewmodel;

import io.reactivex.functions.Consumer;

import handler.ActionHandler;

public final class ViewModelActionConsumer implements Consumer {
   /**
    * Typed as L5.c_2, but kinds 0 to 19 each expect a concrete class, for example a
    * PerpustakaanItemResultFunction for kinds 1 and 3.
    */
   public final L5.c_2 listener;
   public final int kind;

   public ViewModelActionConsumer(L5.c_2 listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void accept(Object value) {
      // Nothing is returned; any result from the helper or from invoke is dropped.
      switch (this.kind) {
         case 0:
            PerpustakaanDetailViewModel.invokeCallbackNineEight$lambda$20((PerpustakaanDetailCollectionFunction)this.listener, value);
            break;
         case 1:
            PerpustakaanItemViewModel.forwardPopularValue$lambda$2((PerpustakaanItemResultFunction)this.listener, value);
            break;
         case 2:
            // Kinds 2, 4, 13, 17 and 19 expect an ActionHandler as listener.
            PerpustakaanItemViewModel.forwardListError$lambda$1((ActionHandler)this.listener, value);
            break;
         case 3:
            PerpustakaanItemViewModel.forwardListValue$lambda$0((PerpustakaanItemResultFunction)this.listener, value);
            break;
         case 4:
            PerpustakaanItemViewModel.forwardPopularError$lambda$3((ActionHandler)this.listener, value);
            break;
         case 5:
            PerpustakaanLoanQueueViewModel.invokeBorrowCallback$lambda$13((PerpustakaanLoanQueueBorrowFunction)this.listener, value);
            break;
         case 6:
            PerpustakaanLoanQueueViewModel.invokeResultCallback$lambda$17((PerpustakaanLoanQueueResultFunction)this.listener, value);
            break;
         case 7:
            PerpustakaanLoanQueueViewModel.invokeEventCallback$lambda$15((PerpustakaanLoanQueueEventFunction)this.listener, value);
            break;
         case 8:
            PerpustakaanLoanQueueViewModel.invokeResultCallback$lambda$7((PerpustakaanLoanQueueResultFunction)this.listener, value);
            break;
         case 9:
            PerpustakaanLoanQueueViewModel.invokeEventCallback$lambda$9((PerpustakaanLoanQueueEventFunction)this.listener, value);
            break;
         case 10:
            PerpustakaanLoanQueueViewModel.invokeBorrowCallback$lambda$11((PerpustakaanLoanQueueBorrowFunction)this.listener, value);
            break;
         case 11:
            ProfileViewModel.invokeCallback$lambda$8((ProfileResultFunction)this.listener, value);
            break;
         case 12:
            // Kinds 12, 14, 15, 16 and 18 expect a LambdaDispatcher.
            ZineArticlesViewModel.acceptItem$lambda$0((LambdaDispatcher)this.listener, value);
            break;
         case 13:
            ZineArticlesViewModel.acceptError$lambda$1((ActionHandler)this.listener, value);
            break;
         case 14:
            ZineFavouritesViewModel.acceptItem$lambda$0((LambdaDispatcher)this.listener, value);
            break;
         case 15:
            ZineSubscribedViewModel.acceptItem$lambda$0((LambdaDispatcher)this.listener, value);
            break;
         case 16:
            ZineTimelineViewModel.invokeNextValue$lambda$0((LambdaDispatcher)this.listener, value);
            break;
         case 17:
            ZineTimelineViewModel.invokeErrorValue$lambda$1((ActionHandler)this.listener, value);
            break;
         case 18:
            ZineViewModel.invokeCategoryUpdate$lambda$0((LambdaDispatcher)this.listener, value);
            break;
         case 19:
            ZineViewModel.invokeCategoryError$lambda$1((ActionHandler)this.listener, value);
            break;
         default:
            // Used for kind 20 and above or any negative kind; the listener needs no cast here.
            this.listener.invoke(value);
      }

   }
}
