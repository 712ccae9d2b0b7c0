/*
 * Binds the bottom sheet layout for deleting a member. inflate inflates
 * bottom_sheet_alvinor_setting_delete_member, finds each child by id in a fixed order, and passes
 * the buttons and radio buttons to the constructor. A missing child breaks out of the labeled
 * block and ends in a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class AlvinorDeleteMemberSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton dateButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RadioButton deleteNowRadio;

  @NonNull
  public final RadioButton deleteScheduleRadio;

  /**
   * Only assigns fields and does not check the views, so going through inflate is what guarantees
   * they exist.
   */
  public AlvinorDeleteMemberSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton dateButton,
      @NonNull MaterialButton saveButton, @NonNull RadioButton deleteNowRadio,
      @NonNull RadioButton deleteScheduleRadio) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dateButton = dateButton;
    this.saveButton = saveButton;
    this.deleteNowRadio = deleteNowRadio;
    this.deleteScheduleRadio = deleteScheduleRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvinorDeleteMemberSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false and a possibly null parent, the returned root is detached and must
    // be added by the caller.
    View rootView = inflater.inflate(R.layout.bottom_sheet_alvinor_setting_delete_member, parent, false);
    int id;
    // The return inside this block runs only when all seven lookups succeed. Any break skips to
    // the throw, with id still set to the child that was missing.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_date;
      MaterialButton dateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // header and radio_group must also be found, otherwise inflate fails just as it does for the
      // exposed views.
      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.radio_delete_now;
      RadioButton deleteNowRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteNowRadio == null) {
        break missingId;
      }

      id = R.id.radio_delete_schedule;
      RadioButton deleteScheduleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteScheduleRadio == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, else this cast throws
      // ClassCastException.
      return new AlvinorDeleteMemberSheetBinding((ConstraintLayout) rootView, cancelButton,
          dateButton, saveButton, deleteNowRadio, deleteScheduleRadio);
    }
    // Reports only the first missing id in lookup order, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
