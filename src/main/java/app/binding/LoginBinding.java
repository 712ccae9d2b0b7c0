package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout activity_new_login.xml that the revamp LoginFragment keeps: the e-mail and
 * password fields and the loading overlay (the fragment checks the others for presence only).
 */
public final class LoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputLayout loginEmail;

  public final TextInputLayout loginPassword;

  public final ConstraintLayout progressLoading;

  public LoginBinding(ConstraintLayout rootView, TextInputLayout loginEmail, TextInputLayout loginPassword, ConstraintLayout progressLoading) {
    this.rootView = rootView;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.progressLoading = progressLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
