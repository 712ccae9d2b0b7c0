/*
 * Holds the root and next button of the second welcome page, both supplied by the caller; nothing
 * is inflated or looked up here.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for welcome_screen_two, the page with the next button.
 */
public final class WelcomePageTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  public WelcomePageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
