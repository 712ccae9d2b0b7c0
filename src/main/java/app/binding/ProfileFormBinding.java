/*
 * Holds a profile form's views under a ConstraintLayout root: a save button, six TextInputLayout
 * fields, a RadioGroup, an AppCompatRadioButton, a loading holder, a status text and a toolbar.
 * There is no inflate and there are no alias fields, so a caller must find all twelve child views
 * plus the root and pass them in constructor order.
 */
package app.binding;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextInputLayout editBirthdate;

  @NonNull
  public final TextInputLayout editCity;

  @NonNull
  public final TextInputLayout editCountry;

  @NonNull
  public final TextInputLayout editEmail;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editPhone;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final AppCompatRadioButton genderWoman;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Callers must keep this parameter order: the six TextInputLayout parameters share a type, so
   * passing editCity where editCountry belongs compiles but wires the wrong field, and the same
   * holds for the two ConstraintLayout parameters.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull TextInputLayout editBirthdate, @NonNull TextInputLayout editCity,
      @NonNull TextInputLayout editCountry, @NonNull TextInputLayout editEmail,
      @NonNull TextInputLayout editName, @NonNull TextInputLayout editPhone,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatRadioButton genderWoman,
      @NonNull ConstraintLayout loadingHolder, @NonNull TextView statusText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editBirthdate = editBirthdate;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.genderGroup = genderGroup;
    this.genderWoman = genderWoman;
    this.loadingHolder = loadingHolder;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
