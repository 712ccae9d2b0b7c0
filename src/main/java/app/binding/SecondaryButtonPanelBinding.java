/*
 * Same shape as ButtonPanelBinding: a ConstraintLayout root and one Button, stored as passed in.
 * It is a separate type, so neither can stand in for the other.
 */
package app.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SecondaryButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonPanel;

  public SecondaryButtonPanelBinding(ConstraintLayout rootView,
      Button buttonPanel) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
