/*
 * Holds the views of the approval screen for a member request: agree and reject buttons, three
 * text input layouts, a radio group with admin and member buttons, a group holder with its list,
 * and the toolbar. Construction only stores views the caller found, and getRoot returns the root
 * to display.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/** Views of AlvinorSettingConfirmationApprovalMemberActivity (R.layout.activity_alvinor_setting_confirmation_approval_member), built by AlvinorBindingFactory. */
public final class ConfirmationApprovalMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final Button buttonReject;

  /**
   * A TextInputLayout wraps its field. The text itself is reached through getEditText, which can
   * return null if the layout holds no EditText.
   */
  @NonNull
  public final TextInputLayout editGeneration;

  @NonNull
  public final TextInputLayout editName;

  @NonNull
  public final TextInputLayout editNip;

  @NonNull
  public final RadioGroup groupMemberType;

  @NonNull
  public final LinearLayout holderGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioButton radioAdmin;

  @NonNull
  public final RadioButton radioMember;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The three TextInputLayouts share a type, and so do the two RadioButtons, so the argument order
   * must match the fields below; the compiler cannot catch a swap among them.
   */
  public ConfirmationApprovalMemberBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAgree, @NonNull Button buttonReject, @NonNull TextInputLayout editGeneration, @NonNull TextInputLayout editName, @NonNull TextInputLayout editNip, @NonNull RadioGroup groupMemberType, @NonNull LinearLayout holderGroup, @NonNull RecyclerView list, @NonNull RadioButton radioAdmin, @NonNull RadioButton radioMember, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonReject = buttonReject;
    this.editGeneration = editGeneration;
    this.editName = editName;
    this.editNip = editNip;
    this.groupMemberType = groupMemberType;
    this.holderGroup = holderGroup;
    this.list = list;
    this.radioAdmin = radioAdmin;
    this.radioMember = radioMember;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
