/*
 * Binds the activity_profile_edit form: a save button, six TextInputLayout fields, a RadioGroup
 * with two radio buttons and a toolbar, all under a ConstraintLayout root. inflate creates the
 * tree with no parent and walks sixteen lookups in a fixed order. The first id it cannot find ends
 * the walk with a NullPointerException naming it, and only when all lookups succeed is the binding
 * built. The constructor stores each field layout under two names, so both names reach the same
 * TextInputLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProfileEditBinding implements ViewBinding {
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
  public final AppCompatRadioButton genderMan;

  @NonNull
  public final AppCompatRadioButton genderWoman;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The same fields under the names the profile form's validation (ClickHandler) reads. */
  public final TextInputLayout emailLayout, nameLayout, birthYearLayout, cityLayout, countryLayout, phoneLayout;

  /**
   * Takes twelve views; the six alias fields are not parameters but are filled from the edit field
   * parameters.
   */
  public ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull TextInputLayout editBirthdate, @NonNull TextInputLayout editCity,
      @NonNull TextInputLayout editCountry, @NonNull TextInputLayout editEmail,
      @NonNull TextInputLayout editName, @NonNull TextInputLayout editPhone,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatRadioButton genderMan,
      @NonNull AppCompatRadioButton genderWoman, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editBirthdate = editBirthdate;
    this.editCity = editCity;
    this.editCountry = editCountry;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.genderGroup = genderGroup;
    this.genderMan = genderMan;
    this.genderWoman = genderWoman;
    this.toolbar = toolbar;
    // Aliases are copied from the same parameters, so an error set through emailLayout shows on
    // editEmail; the pairing is fixed here, with birthYearLayout taking editBirthdate.
    this.emailLayout = editEmail;
    this.nameLayout = editName;
    this.birthYearLayout = editBirthdate;
    this.cityLayout = editCity;
    this.countryLayout = editCountry;
    this.phoneLayout = editPhone;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places the root and no container layout params apply yet.
    View rootView = inflater.inflate(R.layout.activity_profile_edit, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_save;
      Button buttonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // R.id.edit_birhdate supplies the editBirthdate field and, through the constructor,
      // birthYearLayout.
      id = R.id.edit_birhdate;
      TextInputLayout editBirhdate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editBirhdate == null) {
        break missingId;
      }

      id = R.id.edit_city;
      TextInputLayout editCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_country;
      TextInputLayout editCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputLayout editEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputLayout editName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      TextInputLayout editPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // The RadioGroup found under R.id.gender becomes genderGroup; the two radio buttons are
      // looked up separately below the root, so the binding itself does not require them to be
      // inside this group.
      id = R.id.gender;
      RadioGroup gender = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_birthdate_holder;
      ConstraintLayout genderBirthdateHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderBirthdateHolder == null) {
        break missingId;
      }

      id = R.id.gender_man;
      AppCompatRadioButton genderMan = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (genderMan == null) {
        break missingId;
      }

      id = R.id.gender_woman;
      AppCompatRadioButton genderWoman = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (genderWoman == null) {
        break missingId;
      }

      id = R.id.login_form_holder;
      ConstraintLayout loginFormHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginFormHolder == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ConstraintLayout progressLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // editCity and editCountry, compiles but binds the wrong view.
      return new ProfileEditBinding((ConstraintLayout) rootView, buttonSave, editBirhdate, editCity,
          editCountry, editEmail, editName, editPhone, gender, genderMan, genderWoman, toolbar);
    }
    // If every view up to edit_birhdate exists but edit_city does not, id is R.id.edit_city here
    // and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
