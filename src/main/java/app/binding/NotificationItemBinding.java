/*
 * Bundles a notification row's outer FrameLayout with four section bindings, one per notification
 * kind, so one row view can serve any kind. The four sections are held side by side and none is
 * chosen here. Showing one and hiding the rest is left to the code that fills the row, and getRoot
 * gives only the outer frame.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of layout item_notification_all.xml: one notification row holding its four sections, of which the adapter shows one.
 */
public final class NotificationItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final InfoNotificationBinding info;

  public final PromotionNotificationBinding promotion;

  public final SendNotificationBinding send;

  public final TransactionNotificationBinding transaction;


  /**
   * Stores the frame and the four section bindings as given. Each section binding has its own
   * root, separate from this rootView.
   */
  public NotificationItemBinding(FrameLayout rootView, InfoNotificationBinding info, PromotionNotificationBinding promotion, SendNotificationBinding send, TransactionNotificationBinding transaction) {
    this.rootView = rootView;
    this.info = info;
    this.promotion = promotion;
    this.send = send;
    this.transaction = transaction;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
