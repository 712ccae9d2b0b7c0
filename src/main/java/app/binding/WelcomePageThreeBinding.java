/*
 * Holds the root and start button of the last welcome page, both supplied by the caller; nothing
 * is inflated or looked up here.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for welcome_screen_three, the last page with the start button.
 */
public final class WelcomePageThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStart;

  public WelcomePageThreeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStart) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
