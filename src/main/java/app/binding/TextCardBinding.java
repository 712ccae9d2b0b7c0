/*
 * Holds a ConstraintLayout root and its message TextView as given by the caller. There is no
 * factory, and getRoot() returns the ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView message;

  public TextCardBinding(ConstraintLayout rootView, TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
