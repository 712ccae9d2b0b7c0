/*
 * Holds the profile-edit screen's root, three input fields, save button, loading text and toolbar,
 * set once by the constructor with no lookup or check.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/** Views of AlvinorSettingMemberUpdateProfileActivity (R.layout.activity_alvinor_setting_member_update_profile), built by AlvinorBindingFactory. */
public final class MemberUpdateProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextInputLayout editGeneration;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editNip;

  /**
   * saveLoading is a TextView, not a progress bar, so any loading indication goes through its text
   * or visibility.
   */
  @NonNull
  public final TextView saveLoading;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow alphabetical order of their names; the three TextInputLayouts sit together,
   * so swapping name, nip or generation compiles yet edits the wrong field.
   */
  public MemberUpdateProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave, @NonNull TextInputLayout editGeneration, @NonNull TextInputLayout editName, @NonNull TextInputLayout editNip, @NonNull TextView saveLoading, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editGeneration = editGeneration;
    this.editName = editName;
    this.editNip = editNip;
    this.saveLoading = saveLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
