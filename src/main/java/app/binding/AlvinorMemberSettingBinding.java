/*
 * Holds the member settings screen's views as final fields filled once by the constructor: two
 * LinearLayout rows, seven texts and the toolbar under a ConstraintLayout root. The class finds
 * nothing itself, so whoever builds it must pass every view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorMemberSettingActivity (R.layout.activity_alvinor_member_setting), built by AlvinorBindingFactory. */
public final class AlvinorMemberSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activity;

  @NonNull
  public final LinearLayout groups;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView libraryName;

  @NonNull
  public final TextView optionMessage;

  @NonNull
  public final TextView textActivity;

  @NonNull
  public final TextView textGroups;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the field names alphabetically. Seven of them are TextViews in a row from
   * info1 to textGroups, so the compiler cannot catch two of them passed in swapped order; each
   * position must match the layout's view.
   */
  public AlvinorMemberSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout activity, @NonNull LinearLayout groups, @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView libraryName, @NonNull TextView optionMessage, @NonNull TextView textActivity, @NonNull TextView textGroups, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activity = activity;
    this.groups = groups;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.libraryName = libraryName;
    this.optionMessage = optionMessage;
    this.textActivity = textActivity;
    this.textGroups = textGroups;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
