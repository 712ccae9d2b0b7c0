/*
 * Holds the promotion section's views within a notification row: title, date, description, body
 * image, filter icon and label, and an end-date row with its text. Field for field it matches the
 * send section's binding, apart from holderDateEnd and textEndDate.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the promotion section (id promotion) of layout item_notification_all.xml, with its end-date row; NotificationAdapter looks them up within the section.
 */
public final class PromotionNotificationBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * holderDateEnd is a separate view from textEndDate, so changing the text's visibility alone
   * leaves this container's visibility as it was.
   */
  public final LinearLayout holderDateEnd;

  public final ShapeableImageView imageBody;

  public final ImageView imageFilter;

  public final TextView textDate;

  public final TextView textDescription;

  public final TextView textEndDate;

  public final TextView textFilter;

  public final TextView textTitle;


  /**
   * Stores all eight views as given, with no lookup or null check. Five TextView parameters sit
   * among them, so their order must match the declaration.
   */
  public PromotionNotificationBinding(FrameLayout rootView, LinearLayout holderDateEnd, ShapeableImageView imageBody, ImageView imageFilter, TextView textDate, TextView textDescription, TextView textEndDate, TextView textFilter, TextView textTitle) {
    this.rootView = rootView;
    this.holderDateEnd = holderDateEnd;
    this.imageBody = imageBody;
    this.imageFilter = imageFilter;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textEndDate = textEndDate;
    this.textFilter = textFilter;
    this.textTitle = textTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
