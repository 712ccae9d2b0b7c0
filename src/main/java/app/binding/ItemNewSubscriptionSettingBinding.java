package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_new_subscription_setting: one subscription row (publisher, description and an
 * action icon). SubscriptionSettingAdapter looks the views up itself and hands them in.
 */
public final class ItemNewSubscriptionSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageViewButtonAction;

  public final TextView textViewEdisiSubtitle;

  public final TextView textViewEdisiTitle;

  public ItemNewSubscriptionSettingBinding(ConstraintLayout rootView, ImageView imageViewButtonAction,
      TextView textViewEdisiSubtitle, TextView textViewEdisiTitle) {
    this.rootView = rootView;
    this.imageViewButtonAction = imageViewButtonAction;
    this.textViewEdisiSubtitle = textViewEdisiSubtitle;
    this.textViewEdisiTitle = textViewEdisiTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
