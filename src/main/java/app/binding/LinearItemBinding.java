/*
 * Holds a LinearLayout row with an icon ImageView and a label TextView, exactly as passed to the
 * constructor. Nothing here looks views up or checks them for null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconImage;

  public final TextView textLabel;

  public LinearItemBinding(LinearLayout rootView, ImageView iconImage,
      TextView textLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textLabel = textLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
