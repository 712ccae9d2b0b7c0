/*
 * Wraps an already inflated banner card. bind looks up card_image and then image_banner under the
 * given view and builds the binding, or throws a NullPointerException naming the first id not
 * found. The given view itself becomes the root and has to be a FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class CardBannerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialCardView cardImage;

  public final ImageView imageBanner;

  public CardBannerBinding(FrameLayout rootView, MaterialCardView cardImage,
      ImageView imageBanner) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imageBanner = imageBanner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an existing view instead of inflating one, so it can bind a layout that sits inside a
   * larger hierarchy. The final cast throws ClassCastException if the view is not a FrameLayout.
   */
  public static CardBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_image;
      MaterialCardView cardImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      return new CardBannerBinding((FrameLayout) rootView, cardImage, imageBanner);
    }
    // Reached only via break. id is image_banner only if card_image was found first, because the
    // lookups run in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
