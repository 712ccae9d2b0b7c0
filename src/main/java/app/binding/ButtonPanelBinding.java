/*
 * Pairs a ConstraintLayout root with the one Button inside it. Both are supplied by the caller and
 * kept in public final fields, and getRoot returns the root.
 */
package app.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonPanel;

  public ButtonPanelBinding(ConstraintLayout rootView, Button buttonPanel) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
