/*
 * Builds the view binding for the item_alvinor_collection layout: inflate creates the view tree,
 * looks up each required child by id in a fixed order, and hands the found views to the
 * constructor, which only stores them. A labeled block lets any missing child end the lookups
 * early. The code after the block turns the last tried id into a NullPointerException message.
 * Callers then read the public fields directly and use getRoot as the view to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class AlvinorCollectionItemBinding implements ViewBinding {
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
   * Stores the given views as they are, with no null or type checks, so code that calls it
   * directly instead of through inflate must pass views from the same layout.
   */
  public AlvinorCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardStock, @NonNull ImageView imageView,
      @NonNull ImageView statusAvailabilityIcon, @NonNull ImageView starterIcon,
      @NonNull TextView stockText, @NonNull TextView itemCountText,
      @NonNull TextView queueAvailabilityText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardStock = cardStock;
    this.imageView = imageView;
    this.statusAvailabilityIcon = statusAvailabilityIcon;
    this.starterIcon = starterIcon;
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

  @NonNull
  public static AlvinorCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller must add
    // getRoot to a parent itself; a null parent is allowed.
    View rootView = inflater.inflate(R.layout.item_alvinor_collection, parent, false);
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Each break leaves this block and falls through to the throw below, so the return inside is
    // reached only when every lookup found a view. Because the lookups run in order, only the
    // first missing child is reported: if both text_stock and textview_title are absent, the
    // message names text_stock.
    missingId: {
      id = R.id.card_stock;
      // The cast happens before the null check, so a view of the wrong class under this id fails
      // with ClassCastException rather than the missing-view error.
      FrameLayout cardStock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardStock == null) {
        break missingId;
      }

      // container, holder_title and imageview_book_count are checked like the rest, so the layout
      // must contain them for inflate to succeed.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.holder_title;
      LinearLayout holderTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_book_count;
      ImageView imageviewBookCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBookCount == null) {
        break missingId;
      }

      id = R.id.imageview_status_availability;
      ImageView statusAvailabilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.starter_icon;
      ImageView starterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starterIcon == null) {
        break missingId;
      }

      id = R.id.text_stock;
      TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.textview_count_item;
      TextView itemCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.textview_queue_availability;
      TextView queueAvailabilityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (queueAvailabilityText == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which requires the layout's top element to be one.
      return new AlvinorCollectionItemBinding((ConstraintLayout) rootView, cardStock, imageView,
          statusAvailabilityIcon, starterIcon, stockText, itemCountText, queueAvailabilityText,
          subtitleText, titleText);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
