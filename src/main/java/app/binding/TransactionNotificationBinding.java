package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the transaction section (id transaction) of layout item_notification_all.xml (no body image); NotificationAdapter looks them up within the section.
 */
public final class TransactionNotificationBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imageFilter;

  public final TextView textDate;

  public final TextView textDescription;

  public final TextView textFilter;

  public final TextView textTitle;


  public TransactionNotificationBinding(FrameLayout rootView, ImageView imageFilter, TextView textDate, TextView textDescription, TextView textFilter, TextView textTitle) {
    this.rootView = rootView;
    this.imageFilter = imageFilter;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textFilter = textFilter;
    this.textTitle = textTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
