/*
 * Wraps only the root ConstraintLayout of a grid loading item. There are no child views to bind,
 * so getRoot is all it offers.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBookGridLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemBookGridLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
