/*
 * Pairs a ConstraintLayout root with a FloatingActionButton given to the constructor. Nothing is
 * inflated or looked up here, and getRoot() returns the root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public FabBinding(ConstraintLayout rootView, FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
