package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_new_venture_member_setting: one member a purchase is shared with (name, e-mail,
 * the date line and the remove icon). VentureMemberAdapter looks the views up itself.
 */
public final class VentureMemberItemBinding implements ViewBinding {
  public final ImageView actionImage;

  public final TextView descText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ConstraintLayout rootView;

  public VentureMemberItemBinding(ImageView actionImage, TextView descText, TextView subtitleText,
      TextView titleText, ConstraintLayout rootView) {
    this.actionImage = actionImage;
    this.descText = descText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
