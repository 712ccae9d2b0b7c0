/*
 * Holds a ConstraintLayout root and two TextViews, text1 and text2, exactly as the caller passes
 * them. getRoot() returns the root, and no lookup happens here.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text1;

  public final TextView text2;

  public TwoTextBinding(ConstraintLayout rootView, TextView text1, TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
