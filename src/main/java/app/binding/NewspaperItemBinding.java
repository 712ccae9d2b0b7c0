/*
 * Holds the views of one newspaper cover card so a list adapter can fill them without repeated
 * lookups. The constructor takes each view already found and keeps it in a public final field.
 * getRoot hands back the outer ConstraintLayout, which is the view a list attaches or recycles.
 * Nothing here inflates or checks the layout, so whoever builds the binding must pass views from
 * the matching layout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout ns_item_full.xml: one newspaper cover card of the revamp list.
 */
public final class NewspaperItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialCardView cardImage;
  public final LinearLayout holderTitle;
  public final ImageView imageView;
  public final ImageView imageViewInteraction;
  public final ImageView imageViewRibbon;
  public final TextView textViewInteractive;
  public final TextView textviewPrice;
  public final TextView textviewSubtitle;
  public final TextView textviewTitle;

  /**
   * Arguments are stored exactly as given with no null check, so a wrong or absent view shows up
   * only when its field is first used.
   */
  public NewspaperItemBinding(ConstraintLayout rootView, MaterialCardView cardImage, LinearLayout holderTitle, ImageView imageView, ImageView imageViewInteraction, ImageView imageViewRibbon, TextView textViewInteractive, TextView textviewPrice, TextView textviewSubtitle, TextView textviewTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.holderTitle = holderTitle;
    this.imageView = imageView;
    this.imageViewInteraction = imageViewInteraction;
    this.imageViewRibbon = imageViewRibbon;
    this.textViewInteractive = textViewInteractive;
    this.textviewPrice = textviewPrice;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
