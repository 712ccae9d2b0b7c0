/*
 * Holds the views of the info section inside a notification row: a body image, a filter icon and
 * label, and the date, title and description texts. Its root is the section's FrameLayout, not the
 * whole row, so getRoot returns only that section.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the info section (id info) of layout item_notification_all.xml; NotificationAdapter looks them up within the section.
 */
public final class InfoNotificationBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShapeableImageView imageBody;

  public final ImageView imageFilter;

  public final TextView textDate;

  public final TextView textDescription;

  public final TextView textFilter;

  public final TextView textTitle;


  /**
   * Four TextView parameters follow the two images, in the order textDate, textDescription,
   * textFilter, textTitle. This is alphabetical order, not the order on screen.
   */
  public InfoNotificationBinding(FrameLayout rootView, ShapeableImageView imageBody, ImageView imageFilter, TextView textDate, TextView textDescription, TextView textFilter, TextView textTitle) {
    this.rootView = rootView;
    this.imageBody = imageBody;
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
