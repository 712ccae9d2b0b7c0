/*
 * Holds the views of the claim form, handed in already found, so the screen can read the code
 * field and wire the claim and cancel buttons through plain fields. getRoot returns the constraint
 * layout given at construction, which is the view to set as content.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout activity_alvinor_setting_submit_member.xml: the member's invite-code claim form (code input, claim and cancel buttons).
 */
public final class AlvinorSettingSubmitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnClaim;

  public final MaterialButton buttonCancel;

  public final ImageView imageLogoAlvinor;

  public final TextView textEmail;

  public final TextInputLayout textInputCode;

  public final TextView textName;

  /**
   * Arguments map to fields by position. textEmail and textName are both TextViews, so swapping
   * them still compiles and only shows up on screen.
   */
  public AlvinorSettingSubmitBinding(ConstraintLayout rootView, MaterialButton btnClaim, MaterialButton buttonCancel, ImageView imageLogoAlvinor, TextView textEmail, TextInputLayout textInputCode, TextView textName) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.buttonCancel = buttonCancel;
    this.imageLogoAlvinor = imageLogoAlvinor;
    this.textEmail = textEmail;
    this.textInputCode = textInputCode;
    this.textName = textName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
