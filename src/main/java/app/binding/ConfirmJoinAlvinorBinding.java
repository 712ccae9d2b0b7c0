/*
 * Holds the views of the join confirmation screen: the cancel and continue buttons, plus the name,
 * department and nip values, with labels for the department and nip. The caller passes in views it
 * has already found, and getRoot returns the root to show.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of ConfirmJoinAlvinorInputActivity (R.layout.activity_confirm_join_alvinor), built by AlvinorBindingFactory. */
public final class ConfirmJoinAlvinorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView labelDepartment;

  @NonNull
  public final TextView labelNip;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNip;

  /**
   * Five TextView parameters follow one another, so a swap still compiles. The order is
   * labelDepartment, labelNip, textDepartment, textName, textNip.
   */
  public ConfirmJoinAlvinorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonContinue, @NonNull TextView labelDepartment, @NonNull TextView labelNip, @NonNull TextView textDepartment, @NonNull TextView textName, @NonNull TextView textNip) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.labelDepartment = labelDepartment;
    this.labelNip = labelNip;
    this.textDepartment = textDepartment;
    this.textName = textName;
    this.textNip = textNip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
