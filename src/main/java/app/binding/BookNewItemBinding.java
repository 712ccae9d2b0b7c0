/*
 * Inflates item_book_new under a given parent and binds its price, subtitle, title, title holder,
 * image and ribbon views. inflate tries each id in a fixed order inside a labeled block. The first
 * null lookup breaks out to a NullPointerException naming that id, and the binding is built only
 * when every lookup succeeds. getRoot returns the item's ConstraintLayout.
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

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class BookNewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView bookRecycleItemPrice;

  public final TextView bookRecycleItemSubtitle;

  public final TextView bookRecycleItemTitle;

  public final LinearLayout holderTitle;

  public final ImageView imageView;

  public final ImageView imageViewRibbon;

  public BookNewItemBinding(ConstraintLayout rootView,
      TextView bookRecycleItemPrice, TextView bookRecycleItemSubtitle,
      TextView bookRecycleItemTitle, LinearLayout holderTitle,
      ImageView imageView, ImageView imageViewRibbon) {
    this.rootView = rootView;
    this.bookRecycleItemPrice = bookRecycleItemPrice;
    this.bookRecycleItemSubtitle = bookRecycleItemSubtitle;
    this.bookRecycleItemTitle = bookRecycleItemTitle;
    this.holderTitle = holderTitle;
    this.imageView = imageView;
    this.imageViewRibbon = imageViewRibbon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BookNewItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the root get LayoutParams generated from
    // that parent while staying detached. Adding it to a view group is left to the caller.
    View rootView = inflater.inflate(R.layout.item_book_new, parent, false);
    // id is reassigned before each lookup, so after any break it still holds the id that was just
    // tried and came back null.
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

      // The cast needs the layout's root to be a ConstraintLayout. It runs only after all child
      // lookups have passed, and any other root class throws ClassCastException here.
      return new BookNewItemBinding((ConstraintLayout) rootView, bookRecycleItemPrice,
          bookRecycleItemSubtitle, bookRecycleItemTitle, holderTitle, imageView,
          imageViewRibbon);
    }
    // Reached only through a break. Example: if price, subtitle and title are found but
    // holder_title is not, id equals R.id.holder_title, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
