package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of layout activity_verify_email.xml: the e-mail verification form (code input, resend and e-mail buttons, register button, loading overlay).
 */
public final class VerifyEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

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
    View root = inflater.inflate(R.layout.activity_verify_email, null, false);
    return new VerifyEmailBinding((ConstraintLayout) root, find(root, R.id.btn_resend_code), find(root, R.id.edit_code), find(root, R.id.email_button), find(root, R.id.progress_loading), find(root, R.id.register_button), find(root, R.id.toolbar));
  }

  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
