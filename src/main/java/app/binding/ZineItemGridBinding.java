/*
 * Holds the eight views of one grid row as final fields, so callers reach each view directly
 * instead of searching the layout again. getRoot returns the ConstraintLayout that is the row
 * itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the row layout; the adapter looks them up and hands them in.
 */
public final class ZineItemGridBinding implements ViewBinding {
  /**
   * The row's outer layout; getRoot returns this same object, so it is the view that gets
   * attached.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout holderTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewRibbon;

  @NonNull
  public final TextView textViewInteractive;

  @NonNull
  public final TextView textviewPrice;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Every view arrives already found and is stored as given, so each field is only as right as the
   * lookup that supplied it.
   */
  public ZineItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout holderTitle, @NonNull ImageView imageView, @NonNull ImageView imageViewRibbon, @NonNull TextView textViewInteractive, @NonNull TextView textviewPrice, @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.holderTitle = holderTitle;
    this.imageView = imageView;
    this.imageViewRibbon = imageViewRibbon;
    this.textViewInteractive = textViewInteractive;
    this.textviewPrice = textviewPrice;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
