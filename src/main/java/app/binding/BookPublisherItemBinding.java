/*
 * Inflates item_book_new_publisher under a parent and binds a book card's price, subtitle and
 * title texts, its MaterialCardView, title holder, image, ribbon and an extra text view. inflate
 * walks the ids in alphabetical order inside a labeled block, keeping the current id in a local.
 * On the first lookup that returns null it jumps to a NullPointerException built from that id's
 * resource name. The root cast to ConstraintLayout happens only when all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class BookPublisherItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bookRecycleItemPrice;

  public final TextView bookRecycleItemSubtitle;

  public final TextView bookRecycleItemTitle;

  public final MaterialCardView cardImage;

  public final LinearLayout holderTitle;

  public final ImageView imageView;

  public final ImageView imageViewRibbon;

  public final TextView textViewInteractive;

  /**
   * Fields are assigned straight from the arguments with no checks. Only inflate guarantees that
   * each view exists and has the declared class.
   */
  public BookPublisherItemBinding(ConstraintLayout rootView,
      TextView bookRecycleItemPrice, TextView bookRecycleItemSubtitle,
      TextView bookRecycleItemTitle, MaterialCardView cardImage,
      LinearLayout holderTitle, ImageView imageView,
      ImageView imageViewRibbon, TextView textViewInteractive) {
    this.rootView = rootView;
    this.bookRecycleItemPrice = bookRecycleItemPrice;
    this.bookRecycleItemSubtitle = bookRecycleItemSubtitle;
    this.bookRecycleItemTitle = bookRecycleItemTitle;
    this.cardImage = cardImage;
    this.holderTitle = holderTitle;
    this.imageView = imageView;
    this.imageViewRibbon = imageViewRibbon;
    this.textViewInteractive = textViewInteractive;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookPublisherItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the returned root is not yet a child of parent. The parent is used
    // only to produce the root's LayoutParams.
    View rootView = inflater.inflate(R.layout.item_book_new_publisher, parent, false);
    // Holds the id of the lookup in progress. After a break it identifies exactly which view was
    // absent, and it is used both as a lookup key and for the error text.
    int id;
    missingId: {
      id = R.id.book_recycle_item_price;
      TextView bookRecycleItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecycleItemPrice == null) {
        break missingId;
      }

      id = R.id.book_recycle_item_subtitle;
      TextView bookRecycleItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecycleItemSubtitle == null) {
        break missingId;
      }

      id = R.id.book_recycle_item_title;
      TextView bookRecycleItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecycleItemTitle == null) {
        break missingId;
      }

      // The card is typed as MaterialCardView, so a view with this id of a plain class would throw
      // ClassCastException on this cast rather than take the missing-id path.
      id = R.id.card_image;
      MaterialCardView cardImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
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

      id = R.id.image_view_interaction;
      ImageView imageViewInteraction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInteraction == null) {
        break missingId;
      }

      id = R.id.image_view_ribbon;
      ImageView imageViewRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRibbon == null) {
        break missingId;
      }

      // Last lookup. When it passes, every id above has been found, so the constructor gets only
      // non-null views.
      id = R.id.text_view_interactive;
      TextView textViewInteractive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInteractive == null) {
        break missingId;
      }

      return new BookPublisherItemBinding((ConstraintLayout) rootView, bookRecycleItemPrice,
          bookRecycleItemSubtitle, bookRecycleItemTitle, cardImage, holderTitle, imageView,
          imageViewRibbon, textViewInteractive);
    }
    // Example: if every view up to card_image is present but card_image is not, the block exits
    // with id equal to R.id.card_image. The message then reads "Missing required view with ID: "
    // followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
