/*
 * Holds the views of one horizontal collection card: the cover image, title and subtitle, the item
 * count, the queue availability text with a status icon, a starter icon, and a stock area made of
 * a card, a holder and a text. The adapter finds the views and passes them in, and construction
 * only stores the references.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_alvinor_collection_horizontal. CollectionAdapter2 looks the views up itself and
 * hands them in.
 */
public final class HorizontalCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardStock;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView statusAvailabilityIcon;

  @NonNull
  public final ImageView starterIcon;

  @NonNull
  public final LinearLayout stockHolder;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView queueAvailabilityText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Three ImageViews and five TextViews come in runs of the same type, so a misordered call still
   * compiles. Note that titleText is the last parameter, after subtitleText.
   */
  public HorizontalCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardStock, @NonNull ImageView imageView,
      @NonNull ImageView statusAvailabilityIcon, @NonNull ImageView starterIcon,
      @NonNull LinearLayout stockHolder, @NonNull TextView stockText,
      @NonNull TextView itemCountText, @NonNull TextView queueAvailabilityText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardStock = cardStock;
    this.imageView = imageView;
    this.statusAvailabilityIcon = statusAvailabilityIcon;
    this.starterIcon = starterIcon;
    this.stockHolder = stockHolder;
    this.stockText = stockText;
    this.itemCountText = itemCountText;
    this.queueAvailabilityText = queueAvailabilityText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
