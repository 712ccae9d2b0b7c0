/*
 * Holds the four views of the group sheet as final fields, filled once by the public constructor;
 * the class does no inflation or lookup of its own, so the caller chooses which views go in and
 * must pass non-null ones.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

/** Views of the add/rename group sheet (layout bottom_sheet_add_update_group), built by AddUpdateGroupBottomSheet. */
public final class AddUpdateGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView headerText;

  /**
   * The parameters have four different types, so passing them in the wrong order fails to compile
   * rather than binding the wrong view.
   */
  public AddUpdateGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton, @NonNull TextInputLayout inputLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.inputLayout = inputLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
