/*
 * An RxJava Consumer that routes each emitted value to one of many callbacks, chosen by a fixed
 * index. Indexes 0 to 2 pass the value straight to the Function1. Higher indexes cast the stored
 * callback to the type a static helper on a view model expects, then call that helper with the
 * callback and the value. The index and the callback are therefore a matched pair: a callback of
 * the wrong type for its index fails with a ClassCastException only when a value arrives.
 */
package app.newspaper2;

import app.pdf.HotspotSyncFunction;

import app.base.ResultCallback;

import kotlin.jvm.functions.Function1;

import com.bravemex.android.revamp.viewmodel.BookBannerPublisherFunction;
import com.bravemex.android.revamp.viewmodel.BookBannerPublisherViewModel;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupFunction;
import com.bravemex.android.revamp.viewmodel.BookPublisherGroupViewModel;
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel;
import com.bravemex.android.revamp.viewmodel.ConfigurationDeviceViewModel;
import com.bravemex.android.revamp.viewmodel.DeeplinkViewModel;
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher;
import com.bravemex.android.revamp.viewmodel.NotificationViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionFunction;
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupFunction;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupViewModel;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationFunction;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationViewModel;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailCollectionFunction;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailDisposableFunction;
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel;

import io.reactivex.functions.Consumer;

import app.action.ActionHandler;

import app.book.PelteVanSource;

public final class ViewModelConsumer implements Consumer {
  /**
   * Selects the branch in accept and is fixed at construction.
   */
  public final int index;
  /**
   * Stored as a Function1 but cast to a narrower type by every branch from 3 upward.
   */
  public final Function1 callback;

  public ViewModelConsumer(Function1 callback, int index) {
    this.index = index;
    this.callback = callback;
  }

  @Override public final void accept(Object p1) {
    // For indexes 0 to 2, the callback only needs to be a Function1, so no cast is made.
    switch (index) {
      case 0:
        callback.invoke(p1);
        return;
      case 1:
        callback.invoke(p1);
        return;
      case 2:
        callback.invoke(p1);
        return;
      // Indexes 3 to 7 go to BookBannerPublisherViewModel helpers. Index 3 needs a ResultCallback,
      // index 4 an ActionHandler, and indexes 5 to 7 a BookBannerPublisherFunction.
      case 3:
        BookBannerPublisherViewModel.acceptCategoryUpdate((ResultCallback) callback, p1);
        return;
      case 4:
        BookBannerPublisherViewModel.acceptUpdateResult((ActionHandler) callback, p1);
        return;
      case 5:
        BookBannerPublisherViewModel.invokeSlideConsumer((BookBannerPublisherFunction) callback, p1);
        return;
      case 6:
        BookBannerPublisherViewModel.invokeErrorConsumer((BookBannerPublisherFunction) callback, p1);
        return;
      case 7:
        BookBannerPublisherViewModel.acceptCategories((BookBannerPublisherFunction) callback, p1);
        return;
      // Indexes 8 and 9 need a BookPublisherGroupFunction.
      case 8:
        BookPublisherGroupViewModel.dispatchBookCallback((BookPublisherGroupFunction) callback, p1);
        return;
      case 9:
        BookPublisherGroupViewModel.dispatchBookResult((BookPublisherGroupFunction) callback, p1);
        return;
      case 10:
        PelteVanViewModel.forwardLoadResult((PelteVanSource) callback, p1);
        return;
      // Indexes 11 to 13 all cast to HotspotSyncFunction and differ only in the
      // ConfigurationDeviceViewModel helper called.
      case 11:
        ConfigurationDeviceViewModel.invokeZineAutoDeleteCallback((HotspotSyncFunction) callback, p1);
        return;
      case 12:
        ConfigurationDeviceViewModel.invokeLoadConnectionCallback((HotspotSyncFunction) callback, p1);
        return;
      case 13:
        ConfigurationDeviceViewModel.invokeNewspaperAutoDeleteCallback((HotspotSyncFunction) callback, p1);
        return;
      case 14:
        DeeplinkViewModel.invokeValidateCallback((LambdaDispatcher) callback, p1);
        return;
      // Indexes 15 to 19 go to NotificationViewModel helpers. Index 17 needs a LambdaDispatcher,
      // and the others need an ActionHandler.
      case 15:
        NotificationViewModel.acceptUnseenError((ActionHandler) callback, p1);
        return;
      case 16:
        NotificationViewModel.acceptMarkAsReadError((ActionHandler) callback, p1);
        return;
      case 17:
        NotificationViewModel.acceptNotifications((LambdaDispatcher) callback, p1);
        return;
      case 18:
        NotificationViewModel.acceptNotificationsError((ActionHandler) callback, p1);
        return;
      case 19:
        NotificationViewModel.acceptUnseenResult((ActionHandler) callback, p1);
        return;
      // Indexes 20 and 21 route success and error values to AlvinorCollectionViewModel.
      case 20:
        AlvinorCollectionViewModel.invokeCategoriesSuccess((AlvinorCollectionFunction) callback, p1);
        return;
      case 21:
        AlvinorCollectionViewModel.invokeCategoriesError((AlvinorCollectionFunction) callback, p1);
        return;
      // Indexes 22 to 25 go to AlvinorSettingGroupViewModel. Index 24 casts to ActionHandler,
      // while the other three cast to AlvinorSettingGroupFunction.
      case 22:
        AlvinorSettingGroupViewModel.invokeOnAddResult((AlvinorSettingGroupFunction) callback, p1);
        return;
      case 23:
        AlvinorSettingGroupViewModel.invokeOnLoadResult((AlvinorSettingGroupFunction) callback, p1);
        return;
      case 24:
        AlvinorSettingGroupViewModel.invokeOnDeleteResult((ActionHandler) callback, p1);
        return;
      case 25:
        AlvinorSettingGroupViewModel.invokeOnUpdateResult((AlvinorSettingGroupFunction) callback, p1);
        return;
      case 26:
        AlvinorSettingPublicationAllocationViewModel.invokeLoadCallback((AlvinorSettingPublicationAllocationFunction) callback, p1);
        return;
      // Index 27 and the default branch both cast to PerpustakaanDetailDisposableFunction, while
      // index 28 casts to PerpustakaanDetailCollectionFunction.
      case 27:
        PerpustakaanDetailViewModel.invokeCallbackFourOne((PerpustakaanDetailDisposableFunction) callback, p1);
        return;
      case 28:
        PerpustakaanDetailViewModel.invokeCallbackFourThree((PerpustakaanDetailCollectionFunction) callback, p1);
        return;
      // Any index not listed, including 29 and negative values, lands here.
      default:
        PerpustakaanDetailViewModel.invokeCallbackNineSix((PerpustakaanDetailDisposableFunction) callback, p1);
        return;
    }
  }
}
