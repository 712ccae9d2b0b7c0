/*
 * Inflates the e-mail verification layout and resolves its six views once, by id, into public
 * final fields that the screen then uses directly. Use the static inflate method to build it from
 * a LayoutInflater; the public constructor takes views that were already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of layout activity_verify_email.xml: the e-mail verification form (code input, resend and e-mail buttons, register button, loading overlay).
 */
public final class VerifyEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * btnResendCode is declared a TextView, not a Button, so only TextView methods are available on
   * it.
   */
  public final TextView btnResendCode;

  public final EditText editCode;

  public final Button emailButton;

  public final ConstraintLayout progressLoading;

  public final Button registerButton;

  public final MaterialToolbar toolbar;

  public VerifyEmailBinding(ConstraintLayout rootView, TextView btnResendCode, EditText editCode, Button emailButton, ConstraintLayout progressLoading, Button registerButton, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.editCode = editCode;
    this.emailButton = emailButton;
    this.progressLoading = progressLoading;
    this.registerButton = registerButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_verify_email and looks every view up by its id. */
  public static VerifyEmailBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root is returned unattached. The cast requires the
    // layout's root to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_verify_email, null, false);
    // The lookups must follow the constructor's parameter order. emailButton and registerButton
    // are both Buttons, so swapping their ids would compile and put each button in the other's
    // field.
    return new VerifyEmailBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.btn_resend_code), RequiredViews.find(root, R.id.edit_code), RequiredViews.find(root, R.id.email_button), RequiredViews.find(root, R.id.progress_loading), RequiredViews.find(root, R.id.register_button), RequiredViews.find(root, R.id.toolbar));
  }
}
